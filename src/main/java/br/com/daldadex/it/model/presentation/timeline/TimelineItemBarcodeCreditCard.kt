package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCreditCard
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptBarcodeCreditCard

/** The timeline row of a bank slip (barcode) paid with the credit card: its details (and receipt) read the posting through it. */
class TimelineItemBarcodeCreditCard(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsBarcodeCreditCard(this)

    override fun createReceipt(): TimelineItemReceipt = TimelineItemReceiptBarcodeCreditCard(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemBarcodeCreditCard> = object : Parcelable.Creator<TimelineItemBarcodeCreditCard> {
            override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeCreditCard = TimelineItemBarcodeCreditCard(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemBarcodeCreditCard?> = arrayOfNulls(size)
        }
    }
}
