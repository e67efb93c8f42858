package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiTransferReversal

/** The timeline row of the reversal of a transfer between app accounts: its details (and receipt) read the posting through it. */
class TimelineItemItiTransferReversal(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsItiTransferReversal(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** Who sent the reversed money back: the other side on a credit reversal, the account holder on a debit one. */
    fun senderPersonType(): PersonType = if (isCreditReversal()) counterpartyType else timelineItemType

    /** Who got the reversed money: the account holder on a credit reversal, the other side on a debit one. */
    fun receiverPersonType(): PersonType = if (isCreditReversal()) timelineItemType else counterpartyType

    private fun isCreditReversal(): Boolean = domainTimelineItem.transactionType in setOf(
        TransactionType.TRANSFER_REVERSAL_CREDIT.name, TransactionType.TRANSFER_REVERSAL_CREDITCARD.name,
        TransactionType.TRANSFER_REVERSAL_CREDITCARD_SPLIT.name, TransactionType.TRANSFER_REVERSAL_CREDIT_SPLIT.name
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemItiTransferReversal> = object : Parcelable.Creator<TimelineItemItiTransferReversal> {
            override fun createFromParcel(parcel: Parcel): TimelineItemItiTransferReversal = TimelineItemItiTransferReversal(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemItiTransferReversal?> = arrayOfNulls(size)
        }
    }
}
