/*
 * Wraps a payment order's posting as a parcelable timeline row whose details come from
 * TimelineItemDetailsPaymentOrder. The row goes into a Parcel as its posting alone, so writing and
 * reading must stay paired: writeToParcel hands the Parcel to the posting, and CREATOR reads a
 * posting back and wraps it again.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPaymentOrder

/** The timeline row of a payment order: its details (and receipt) read the posting through it. */
class TimelineItemPaymentOrder(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsPaymentOrder(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemPaymentOrder> = object : Parcelable.Creator<TimelineItemPaymentOrder> {
            // Reads exactly what writeToParcel wrote, a single TimelineItemVO, so nothing may be
            // added to one side only.
            override fun createFromParcel(parcel: Parcel): TimelineItemPaymentOrder = TimelineItemPaymentOrder(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemPaymentOrder?> = arrayOfNulls(size)
        }
    }
}
