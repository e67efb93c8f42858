package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.core.PersonType
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedCashout
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptTefTedCashout

/** The timeline row of a bank transfer (TED/TEF) sent: its details (and receipt) read the posting through it. */
class TimelineItemTefTedCashout(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsTefTedCashout(this)

    override fun createReceipt(): TimelineItemReceipt = TimelineItemReceiptTefTedCashout(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** Whether who received the transfer is a person (PF) or a company (PJ). */
    val recipientPersonType: PersonType get() = counterpartyType

    /** Whether who sent it (the account holder) is a person (PF) or a company (PJ). */
    val flowType: PersonType get() = timelineItemType

    /** The transfer's data (document, value, support text, reason), as the receipt reads it. */
    val paymentData: TimelineItemDetailsVO get() = domainTimelineItem.details

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemTefTedCashout> = object : Parcelable.Creator<TimelineItemTefTedCashout> {
            override fun createFromParcel(parcel: Parcel): TimelineItemTefTedCashout = TimelineItemTefTedCashout(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemTefTedCashout?> = arrayOfNulls(size)
        }
    }
}
