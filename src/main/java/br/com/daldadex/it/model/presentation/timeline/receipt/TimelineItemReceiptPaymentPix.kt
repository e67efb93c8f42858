/*
 * Adapts one Pix timeline entry into the receipt model read by the timeline receipt view,
 * forwarding each field to the wrapped TimelineItemPIX and its details. Many nullable detail
 * fields become empty strings, and missing QR amounts become 0.0. Some flags are fixed: the
 * receipt is visible, tappable and enabled, but never expandable, refundable or shareable. The
 * wrapped item is the only state held here. It is also the only thing written to and read back
 * from a Parcel, so a recreated receipt derives every value again from it.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPIX
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPix
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency
import com.daldadex.iti.core.extensions.formatHyphenSeparatedTime
import com.daldadex.iti.core.extensions.formatTimelineDate
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.toFormattedValue
import com.daldadex.iti.core.extensions.toMaskedValue

/**
 * The same pix is handed to the superclass constructor and kept privately here. Every override
 * below reads it on each access instead of caching a result.
 */
class TimelineItemReceiptPaymentPix(
    private val pix: TimelineItemPIX
) : TimelineItemReceipt(pix), Parcelable {

    override fun getDescription(): String = pix.details.description
    override fun getBankName(): String = pix.details.bankName ?: ""
    override fun getAccountNumber(): String = pix.details.accountNumber
    /**
     * This reads detailsPersonType, as isPJ does, whereas holderName, isPJDestination and
     * isPFOrigin read personType.
     */
    override val isPersonPF: Boolean get() = pix.detailsPersonType.id == PersonType.PF_PERSON.id
    override val formattedPixKey: String get() = pix.details.pixKey?.toFormattedValue() ?: ""
    override val pixKeyTypeName: String get() = pix.details.keyType ?: ""
    override fun getCategory(): String = pix.domainTimelineItem.categoryLabel
    override val sourceName: String get() = pix.details.name ?: ""
    override val hasAmount: Boolean get() = !pix.details.amountText.isNullOrBlank()

    /**
     * These three labels are always blank for this receipt type.
     */
    override val personTypeLabel: String get() = ""
    override val trailingLabel: String get() = ""
    override val originAmountText: String get() = ""

    override fun getTypeLabel(): String = pix.details.typeLabel ?: ""
    /**
     * The title shows the key through toMaskedValue, while formattedPixKey passes the same key
     * through toFormattedValue, so swapping them changes what the user sees.
     */
    override fun getTitle(): String = pix.details.pixKey?.toMaskedValue() ?: ""
    override val maskedSupportText: String get() = pix.details.supportText?.toMaskedValue() ?: ""
    override fun getAmountValue(): Double? = pix.getAmountValue()
    override fun getFormattedValue(): String = pix.getFormattedAmount().toString()
    override fun getFormattedDate(): String = pix.details.formattedDate
    override val visualDepth: Int? get() = pix.getVisualDepth()
    override fun isVisible(): Boolean = true
    override fun isExpandable(): Boolean = false
    override val isTappable: Boolean get() = true
    override fun isEnabled(): Boolean = true
    override val isRefundable: Boolean get() = false
    override fun getHeading(): String = pix.details.heading
    override fun getSubheading(): String = pix.details.subheading
    override fun getSupportText(): String = pix.details.supportText?.toFormattedValue() ?: ""
    override fun getSecondaryText(): String = pix.details.secondaryText
    /**
     * Reads whatever value additionalInfo holds at call time; a null value becomes an empty string
     * through orEmpty.
     */
    override val additionalInfo: String get() = pix.details.additionalInfo.value?.toString().orEmpty()
    override fun getStatusLabel(): String = pix.details.statusLabel
    override fun getTimeLabel(): String = pix.details.timeLabel
    override fun getTransactionId(): String = pix.domainTimelineItem.info.transactionId
    override val isRefundEnabled: Boolean get() = false
    /**
     * Unlike most getters here, amount and value have no empty-string fallback: each yields null
     * when the detail is missing.
     */
    override val formattedAmountText: String? get() = pix.details.amount?.toCurrency()
    override val formattedValueText: String? get() = pix.details.value?.toCurrency()
    /**
     * Matches only when the category string equals the enum constant's name exactly, for example
     * "SCHEDULED_OPB"; this is case-sensitive.
     */
    override val isScheduledOpb get() = pix.domainTimelineItem.category == TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_OPB.name
    override val isScheduledCancelOpb get() = pix.domainTimelineItem.category == TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_CANCEL_OPB.name
    override fun isShareable() = false

    // Name for a natural person, otherwise the origin agency field
    override val holderName: String
        get() = if (pix.personType.id == PersonType.PF_PERSON.id) {
            pix.details.name ?: ""
        } else {
            pix.details.originAgency ?: ""
        }

    // Formatted only when the item carries a Pix key
    override fun getKeyValue(): String = if (pix.hasPixKey) {
            // The raw key and its type go to the formatKey function reached through
            // TimelineItemPIX, not to the toFormattedValue extension used elsewhere.
            TimelineItemPIX.formatKey(pix.details.rawKey, pix.details.keyType, false)
        } else {
            ""
        }

    override val isPJ: Boolean
        get() = pix.detailsPersonType.id == PersonType.PJ_PERSON.id

    override val isPJDestination: Boolean
        get() = pix.personType.id == PersonType.PJ_PERSON.id

    override val isPFOrigin: Boolean
        get() = pix.personType.id == PersonType.PF_PERSON.id

    /**
     * Each missing origin field becomes an empty string, so the view always receives a fully built
     * account object even when the details are partial.
     */
    override fun getOriginAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo(
            bankName = pix.details.originBank ?: "",
            agency = pix.details.originAgency ?: "",
            accountNumber = pix.details.originAccount ?: "",
            holderInfo = pix.details.originOwner ?: "",
            accountTypeInfo = pix.details.originType ?: ""
        )
    }

    /**
     * Mirrors the origin builder but reads the destination fields, with the same empty-string
     * fallback.
     */
    override fun getDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo(
            bankName = pix.details.destinationBank ?: "",
            agency = pix.details.destinationAgency ?: "",
            accountNumber = pix.details.destinationAccount ?: "",
            holderInfo = pix.details.destinationOwner ?: "",
            accountTypeInfo = pix.details.destinationType ?: ""
        )
    }

    override fun getQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo {
        return TimelineItemPixQRCodeDetailsInfo(
            valueQRCode = pix.details.qrCode,
            valuePaid = pix.details.qrAmount,
            dateValue = pix.details.qrDate?.formatTimelineDate(),
            valueFee = pix.details.qrFee ?: 0.0,
            valueDiscount = pix.details.qrDiscount ?: 0.0,
            valueAddition = pix.details.qrAddition ?: 0.0,
            amountValue = pix.details.qrTotal?.toDouble() ?: 0.0,
            isWithdrawModality = pix.isWithdrawModality(),
            isChangeModality = pix.isChangeModality()
        )
    }

    /**
     * A null timestamp becomes an empty string before formatTimestamp is called, so the formatter
     * runs in every case.
     */
    override val formattedKeyDate: String
        get() = pix.getTimelineItemVO().timestamp.orEmpty().formatTimestamp()

    override val pixFormattedTime: String?
        get() = pix.details.time?.formatHyphenSeparatedTime(false)

    /**
     * Withdraw and change modality both map to PIX_WITHDRAW. For example, if isChangeModality is
     * true the result is PIX_WITHDRAW; if neither check is true the result is SOURCE_PIX.
     */
    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType = if (pix.isWithdrawModality() || pix.isChangeModality()) TimelineReceiptView.SourceAccountType.PIX_WITHDRAW else TimelineReceiptView.SourceAccountType.SOURCE_PIX

    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType = TimelineReceiptView.DestinationAccountType.DESTINATION_PIX

    override fun getDetailsAccountType(): TimelineReceiptView.DetailsTransactionAccountType = TimelineReceiptView.DetailsTransactionAccountType.PIX_QRCODE_DETAILS

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only pix is written. createFromParcel reads back exactly this one parcelable, so any
        // state added later must be written and read in the same order in both places.
        parcel.writeParcelable(pix, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemReceiptPaymentPix> =
            object : Parcelable.Creator<TimelineItemReceiptPaymentPix> {

                override fun createFromParcel(parcel: Parcel): TimelineItemReceiptPaymentPix {
                    // Reading uses this class's class loader. The !! throws a NullPointerException
                    // if the parcel yields null instead of a Pix item.
                    return TimelineItemReceiptPaymentPix(
                        parcel.readParcelable(TimelineItemReceiptPaymentPix::class.java.classLoader)!!
                    )
                }

                // Returns an array of the requested size with every slot null, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<TimelineItemReceiptPaymentPix?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
