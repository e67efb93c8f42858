/*
 * Adapts a TEF or TED cashout timeline item to the receipt contract that TimelineItemReceipt
 * defines. Most labels are fixed blanks, nulls or constant flags. The real values come from the
 * wrapped item's paymentData, from flowType for the source side and recipientPersonType for the
 * destination side, and from transaction type strings.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import android.content.Context
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedCashout
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatDocumentNumber
import com.daldadex.iti.core.extensions.formatSupportText
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor property, so only timelineItem is written
 * and every other value is recomputed from it after restoring.
 */
@Parcelize
class TimelineItemReceiptTefTedCashout(override val timelineItem: TimelineItemTefTedCashout): TimelineItemReceipt(timelineItem), Parcelable {


    override fun getTypeLabel(): String = ""

    override val headerLabel: Int?
        get() = null

    override fun getStatusLabel(): String = ""

    override val descriptionLabel: String
        get() = ""

    override fun isVisible(): Boolean = true

    override val accountLabel: String
        get() = ""

    override fun isEnabled(): Boolean = false

    override val expandable: Boolean
        get() = false

    override val selectable: Boolean
        get() = true

    override val removable: Boolean
        get() = false

    override fun isShareable(): Boolean = true

    override fun getSubtitle(): String = ""

    override val amountLabel: Double?
        get() = null

    /**
     * Ignores the context and returns a fresh, default details object on every call.
     */
    override fun createDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override val accountTypeLabel: TimelineReceiptView.DetailsTransactionAccountType
        get() = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL

    override fun getHint(): String = ""

    override val secondaryTypeLabel: String?
        get() = null

    override val extraLabel: String?
        get() = null

    override val complementLabel: String?
        get() = null

    override val noteLabel: String?
        get() = null

    override val footerLabel: String
        get() = ""

    /**
     * Reads the type from getTransactionData, while the PJ check below reads it from
     * getTimelineItemVO. Both compare against the enum constant's name, so the string must match
     * it exactly.
     */
    override val isCashoutTed: Boolean
        get() = timelineItem.getTransactionData().type == TransactionType.CASHOUT_TED.name

    override val isCashoutTedForPJ: Boolean
        get() = timelineItem.getTimelineItemVO().type == TransactionType.CASHOUT_TED.name && timelineItem.recipientPersonType == PersonType.PJ_PERSON

    override val isDestinationPF: Boolean
        get() = timelineItem.recipientPersonType == PersonType.PF_PERSON

    override val isSourcePJ: Boolean
        get() = timelineItem.flowType == PersonType.PJ_PERSON

    override val isSourcePF: Boolean
        get() = timelineItem.flowType == PersonType.PF_PERSON

    /**
     * Holds exactly when isSourcePJ does.
     */
    override val hasSourcePJ: Boolean
        get() = timelineItem.flowType == PersonType.PJ_PERSON

    /**
     * A null documentNumber gives an empty string. Otherwise it is shaped by formatDocument,
     * whereas getFormattedDocumentNumber uses formatDocumentNumber.
     */
    override val displayDocumentNumber: String
        get() = timelineItem.paymentData.documentNumber?.formatDocument() ?: ""

    override fun getFormattedDocumentNumber(): String = timelineItem.paymentData.documentNumber?.formatDocumentNumber() ?: ""

    /**
     * Passes transactionValue through unchanged, with null becoming an empty string.
     */
    override fun getFormattedValue(): String = timelineItem.paymentData.transactionValue ?: ""

    override val formattedSupportText: String
        get() = timelineItem.paymentData.supportText?.formatSupportText() ?: ""

    override val paymentReason: String
        get() {
            // Finds the PaymentReasonType whose code equals tefReason. With no match the result is
            // empty; otherwise it is the description, lowercased in the device's default locale.
            PaymentReasonType.values().find { it.code == timelineItem.paymentData.tefReason }.let {
                return it?.description?.lowercase(Locale.getDefault()) ?: ""
            }
        }

    /**
     * The when has no else branch, so a new PersonType constant stops this compiling. Either
     * source type maps to its ANOTHER_BANK variant.
     */
    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType = when(timelineItem.flowType){
            PersonType.PF_PERSON ->  TimelineReceiptView.SourceAccountType.PF_ANOTHER_BANK
            PersonType.PJ_PERSON ->  TimelineReceiptView.SourceAccountType.PJ_ANOTHER_BANK
        }

    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType {
            // Only the CASHOUT_TEF type sets this flag, whatever the recipient's person type.
            val isCashoutTefForPrivatePerson = timelineItem.getTimelineItemVO().type == TransactionType.CASHOUT_TEF.name

            // For example, a PJ recipient with type CASHOUT_TEF gives PJ_ITAU, while the same
            // recipient with CASHOUT_TED gives PJ_ANOTHER_BANK.
            return when(timelineItem.recipientPersonType) {
                PersonType.PF_PERSON -> if (isCashoutTefForPrivatePerson) TimelineReceiptView.DestinationAccountType.PF_ITAU else TimelineReceiptView.DestinationAccountType.PF_ANOTHER_BANK
                PersonType.PJ_PERSON -> if (isCashoutTefForPrivatePerson) TimelineReceiptView.DestinationAccountType.PJ_ITAU else TimelineReceiptView.DestinationAccountType.PJ_ANOTHER_BANK
            }
        }

    /**
     * Formats supportText with formatDocumentNumber, unlike formattedSupportText, which uses
     * formatSupportText. Null gives an empty string.
     */
    override val titleLabel: String
        get() = timelineItem.paymentData.supportText?.formatDocumentNumber() ?: ""
}
