/*
 * Wraps the posting of a payment request the user sent as a parcelable timeline row, and its
 * details are a TimelineItemDetailsPaymentRequestSent holding this row. Only the posting is
 * parcelled, so a row rebuilt by CREATOR is the same as a fresh wrap of that posting.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPaymentRequestSent

/** The timeline row of a payment request (charge) the user sent: its details (and receipt) read the posting through it. */
class TimelineItemPaymentRequestSent(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    /**
     * Builds a new details object on each call, and each one reads the posting through this row.
     */
    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsPaymentRequestSent(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemPaymentRequestSent> = object : Parcelable.Creator<TimelineItemPaymentRequestSent> {
            // Rebuilds the posting with TimelineItemVO.CREATOR, which matches the posting-only
            // write above.
            override fun createFromParcel(parcel: Parcel): TimelineItemPaymentRequestSent = TimelineItemPaymentRequestSent(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemPaymentRequestSent?> = arrayOfNulls(size)
        }
    }
}
