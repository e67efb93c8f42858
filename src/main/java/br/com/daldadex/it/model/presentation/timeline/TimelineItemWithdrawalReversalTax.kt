package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalTaxReversal

/** The timeline row of the reversal of a digital withdrawal fee: its details (and receipt) read the posting through it. */
class TimelineItemWithdrawalReversalTax(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsWithdrawalTaxReversal(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** Whether who got the fee back is a person (PF) or a company (PJ). */
    fun recipientPersonType(): PersonType = counterpartyType

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemWithdrawalReversalTax> = object : Parcelable.Creator<TimelineItemWithdrawalReversalTax> {
            override fun createFromParcel(parcel: Parcel): TimelineItemWithdrawalReversalTax = TimelineItemWithdrawalReversalTax(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemWithdrawalReversalTax?> = arrayOfNulls(size)
        }
    }
}
