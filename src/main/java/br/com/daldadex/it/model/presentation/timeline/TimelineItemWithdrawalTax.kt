package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalTax

/** The timeline row of the fee of a digital withdrawal: its details (and receipt) read the posting through it. */
class TimelineItemWithdrawalTax(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsWithdrawalTax(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** Whether the account holder charged the fee is a person (PF) or a company (PJ). */
    fun holderPersonType(): PersonType = timelineItemType

    /** The account holder charged the fee (name, company name and documents). */
    fun holder(): Holder = domainTimelineItem.details.let {
        Holder(it.name, it.companyName, it.document, it.senderCpf)
    }

    class Holder(
        private val name: String?,
        private val companyName: String?,
        private val companyDocument: String?,
        private val personDocument: String?
    ) {
        fun name(): String? = name
        fun companyName(): String? = companyName
        fun companyDocument(): String? = companyDocument
        fun personDocument(): String? = personDocument
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemWithdrawalTax> = object : Parcelable.Creator<TimelineItemWithdrawalTax> {
            override fun createFromParcel(parcel: Parcel): TimelineItemWithdrawalTax = TimelineItemWithdrawalTax(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemWithdrawalTax?> = arrayOfNulls(size)
        }
    }
}
