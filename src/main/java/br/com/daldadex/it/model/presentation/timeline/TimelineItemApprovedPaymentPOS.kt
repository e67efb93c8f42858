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

    /** The card payment: the merchant paid and the card used (brand, number, payment type). */
    fun getPaymentInfo(): PaymentInfo = domainTimelineItem.details.let {
        PaymentInfo(it.merchantName, it.cardBrand, it.number?.toString(), it.paymentType)
    }

    class PaymentInfo(
        private val merchantName: String?,
        private val cardTitle: String?,
        private val cardNumber: String?,
        private val cardDescription: String?
    ) {
        fun getMerchantName(): String? = merchantName
        fun getCardTitle(): String? = cardTitle
        fun getCardNumber(): String? = cardNumber
        fun getCardDescription(): String? = cardDescription
    }

    /** The payment's moment, as the receipt shows it. */
    val timestamp: String get() = domainTimelineItem.timestamp.orEmpty()

    /** The merchant's account (its branch), as the receipt shows it. */
    val account: Account get() = Account(domainTimelineItem.info.details.branchName.orEmpty())

    /** The receipt's second title: the merchant paid. */
    val secondaryTitle: String get() = domainTimelineItem.details.merchantName.orEmpty()

    class Account(val branchName: String)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemApprovedPaymentPOS> = object : Parcelable.Creator<TimelineItemApprovedPaymentPOS> {
            override fun createFromParcel(parcel: Parcel): TimelineItemApprovedPaymentPOS = TimelineItemApprovedPaymentPOS(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemApprovedPaymentPOS?> = arrayOfNulls(size)
        }
    }
}
