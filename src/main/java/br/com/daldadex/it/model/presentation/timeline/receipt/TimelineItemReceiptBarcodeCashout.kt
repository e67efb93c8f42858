/*
 * Adapts a barcode cashout timeline item to the receipt interface. Display strings and
 * account-type choices come from the wrapped item's details, its two person-type fields and
 * transaction type names compared against TransactionType enum names. Many getters return fixed
 * empty strings, null or constant flags. Parceling stores only the wrapped item, and Creator
 * rebuilds the receipt from that item alone, so both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.domainTimelineItem
import br.com.daldadex.it.model.presentation.timeline.accountPersonType
import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCashout
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DestinationAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DetailsTransactionAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.SourceAccountType
import com.daldadex.iti.core.extensions.formatAccountNumber
import com.daldadex.iti.core.extensions.formatDocumentNumber
import com.daldadex.iti.core.extensions.formatValue
import java.util.Locale

class TimelineItemReceiptBarcodeCashout(private val item: TimelineItemBarcodeCashout) : TimelineItemReceipt(item), Parcelable {
    /**
     * The title is the document value formatted by formatValue, or empty when the document is
     * null.
     */
    override fun getTitle(): String = item.details.document?.formatValue() ?: ""

    override fun getSubtitle(): String = ""

    override fun getTypeLabel(): String = ""

    // Falls back to the raw counterparty name when formatting fails
    override fun getFormattedDocument(): String = try {
        item.details.counterpartyName?.formatDocumentNumber() ?: ""
    } catch (e: Exception) {
        item.details.counterpartyName ?: ""
    }

    /**
     * Uses the same pattern as getFormattedDocument, but formats the counterparty name as an
     * account number. If formatting throws, the raw name is shown, and a null name gives an empty
     * string.
     */
    override fun getFormattedValue(): String = try {
        item.details.counterpartyName?.formatAccountNumber() ?: ""
    } catch (e: Exception) {
        item.details.counterpartyName ?: ""
    }

    override fun getSecondaryText2(): String? = null

    override fun getExtraInfo(): String? = null

    override fun isFavorite(): Boolean = true

    override fun isShareable2(): Boolean = true

    override fun getIndex(): Int? = null

    override fun getReferenceText(): String = item.details.note ?: ""

    override fun getFooterText(): String = ""

    override fun getDescription(): String = item.getNullableString().orEmpty()

    /**
     * Unlike getFormattedDocument there is no try/catch here, so an exception from
     * formatDocumentNumber reaches the caller; a null result or null document gives an empty
     * string.
     */
    override fun getSupportText(): String {
        val document = item.details.document
        return when {
            document != null -> document.formatDocumentNumber() ?: ""
            else -> ""
        }
    }

    override fun getNote2(): String? = null

    override fun getDetailsAccountType(): DetailsTransactionAccountType =
            DetailsTransactionAccountType.IT_WITHDRAWAL

    override fun getTimeText(): String {
        return when {
            else -> ""
        }
    }

    override fun getTitle3(): String = ""

    override fun getHint(): String = ""

    override fun isHighlighted(): Boolean = false

    override fun isEditable(): Boolean = false

    override fun isCancellable(): Boolean = false

    override fun canShowDetails(): Boolean = true

    /**
     * isPfPerson reads item.personType, while the three checks below read item.accountPersonType,
     * so the answers can differ for the same item.
     */
    override fun isPfPerson(): Boolean = item.personType == PersonType.PF_PERSON

    override fun isPjPerson(): Boolean = item.accountPersonType == PersonType.PJ_PERSON

    override fun isNotPjPerson(): Boolean = item.accountPersonType != PersonType.PJ_PERSON

    override fun isPfPersonType(): Boolean = item.accountPersonType == PersonType.PF_PERSON

    /**
     * The transaction type here comes from the inherited timelineItem.domainTimelineItem, whereas
     * isBillPaymentDebit reads item.transaction.
     */
    override fun isPjBillPaymentDebit(): Boolean =
            item.personType == PersonType.PJ_PERSON && timelineItem.domainTimelineItem.transactionType == TransactionType.BILL_PAYMENT_DEBIT.name

    override fun isBillPaymentDebit(): Boolean = item.transaction.transactionType == TransactionType.BILL_PAYMENT_DEBIT.name

    /**
     * The person type picks the PF or PJ family, and a CASHOUT_TEF transaction picks the ITAU
     * variant over ANOTHER_BANK. For example, PJ with any other type gives PJ_ANOTHER_BANK. The
     * when must cover every PersonType constant, so a new constant needs a branch here.
     */
    override fun getDestinationAccountType(): DestinationAccountType =
        when (item.personType) {
            PersonType.PF_PERSON -> when (timelineItem.domainTimelineItem.transactionType == TransactionType.CASHOUT_TEF.name) {
                true -> DestinationAccountType.PF_ITAU
                false -> DestinationAccountType.PF_ANOTHER_BANK
            }
            PersonType.PJ_PERSON -> when (timelineItem.domainTimelineItem.transactionType == TransactionType.CASHOUT_TEF.name) {
                true -> DestinationAccountType.PJ_ITAU
                false -> DestinationAccountType.PJ_ANOTHER_BANK
            }
        }


    /**
     * Only the ANOTHER_BANK variants are returned, chosen by accountPersonType alone and
     * independent of transaction type.
     */
    override fun getSourceAccountType(): SourceAccountType =
        when (item.accountPersonType) {
            PersonType.PF_PERSON -> SourceAccountType.PF_ANOTHER_BANK
            PersonType.PJ_PERSON -> SourceAccountType.PJ_ANOTHER_BANK
        }

    override fun getPaymentReasonDescription(): String {
        // Takes the first reason whose code equals paymentReasonCode and lowercases its
        // description with the default locale. An unmatched code or missing description yields an
        // empty string.
        return PaymentReasonType.values().find { it.code == item.details.paymentReasonCode }?.description?.lowercase(Locale.getDefault()) ?: ""
    }

    override fun getPixQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo {
        // The context is not used; a default-constructed details object is returned each time.
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override fun getAmountValue(): Double? {
        return null
    }

    override fun getLabel(): String {
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped item is written, since every value the receipt shows is derived from
        // it.
        item.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TimelineItemReceiptBarcodeCashout> {
        override fun createFromParcel(parcel: Parcel): TimelineItemReceiptBarcodeCashout {
            // This must read exactly what writeToParcel wrote, namely one
            // TimelineItemBarcodeCashout through its own CREATOR.
            return TimelineItemReceiptBarcodeCashout(TimelineItemBarcodeCashout.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemReceiptBarcodeCashout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemReceiptBarcodeCashout> = Creator()
    }
}
