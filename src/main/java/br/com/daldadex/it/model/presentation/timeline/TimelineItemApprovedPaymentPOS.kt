package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsApprovedPaymentPOS
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptApprovedPaymentPOS

/** The timeline row of an approved card payment at a point of sale (POS): its details (and receipt) read the posting through it. */
class TimelineItemApprovedPaymentPOS(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsApprovedPaymentPOS(this)

    override fun createReceipt(): TimelineItemReceipt = TimelineItemReceiptApprovedPaymentPOS(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemApprovedPaymentPOS> = object : Parcelable.Creator<TimelineItemApprovedPaymentPOS> {
            override fun createFromParcel(parcel: Parcel): TimelineItemApprovedPaymentPOS = TimelineItemApprovedPaymentPOS(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemApprovedPaymentPOS?> = arrayOfNulls(size)
        }
    }
}
