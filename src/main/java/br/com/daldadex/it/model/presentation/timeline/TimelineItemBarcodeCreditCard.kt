package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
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

    // ---- the slip paid with the card, as its details and receipt read it
    /** Whether the account holder is a person (PF) or a company (PJ). */
    fun type(): PersonType = timelineItemType
    fun sourcePersonType(): PersonType = timelineItemType
    fun destinationPersonType(): PersonType = counterpartyType

    /** Who the slip pays (name, trade name, card type, document and code). */
    fun beneficiary(): Beneficiary = domainTimelineItem.details.let {
        Beneficiary(
            it.receiverName ?: it.name, it.receiverTradeName ?: it.tradeName, it.cardType?.name, it.document, it.barcode,
            it.agency, it.account, domainTimelineItem.timestamp
        )
    }

    /** The payment's moment and payee. */
    fun transactionDetail(): TransactionDetail = TransactionDetail(
        domainTimelineItem.timestamp.orEmpty(),
        Payee(domainTimelineItem.details.receiverTradeName ?: domainTimelineItem.details.receiverName, domainTimelineItem.details.code?.toString())
    )

    class Beneficiary(
        val name: String?,
        val title: String?,
        val type: String?,
        val beneficiaryDoc: String?,
        val beneficiaryCode: String?,
        val agency: String?,
        val account: String?,
        val date: String?
    )

    class TransactionDetail(private val timestamp: String, private val payee: Payee) {
        fun timestamp(): String = timestamp
        fun payee(): Payee = payee
    }

    class Payee(private val title: String?, private val payeeCode: String?) {
        fun title(): String? = title
        fun payeeCode(): String? = payeeCode
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemBarcodeCreditCard> = object : Parcelable.Creator<TimelineItemBarcodeCreditCard> {
            override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeCreditCard = TimelineItemBarcodeCreditCard(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemBarcodeCreditCard?> = arrayOfNulls(size)
        }
    }
}
