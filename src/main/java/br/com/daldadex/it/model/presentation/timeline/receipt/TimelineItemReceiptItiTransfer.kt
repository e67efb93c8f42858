/*
 * Turns a transfer timeline item into the receipt fields that TimelineReceiptView reads. Person
 * types, amounts, names and documents come from the wrapped transfer and its details, while the
 * other getters return fixed values. The one constructor passes the same transfer to the
 * TimelineItemReceipt superclass and keeps it for the getters. Parcelling writes only the
 * transfer, and CREATOR reads it back with TimelineItemItiTransfer.CREATOR before wrapping it
 * again, so the two sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.destinationPersonType
import br.com.daldadex.it.model.presentation.timeline.sourcePersonType
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemItiTransfer
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatDocumentNumber
import com.daldadex.iti.core.extensions.formatText
import com.daldadex.iti.core.extensions.normalizeAmount

class TimelineItemReceiptItiTransfer : TimelineItemReceipt, Parcelable {

    /**
     * Set once in the constructor and the only source of data for every getter and for parcelling.
     */
    private val transfer: TimelineItemItiTransfer

    constructor(transfer: TimelineItemItiTransfer) : super(transfer) {
        this.transfer = transfer
    }

    override fun getAccountId() = transfer.accountId

    override fun getAmount(): Double? = null

    override fun getHeaderText() = String()

    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType {
        // This when has no else branch, so it compiles only while PersonType has just PF_PERSON
        // and PJ_PERSON, and each maps to its IT account type.
        return when (transfer.destinationPersonType) {
            PersonType.PF_PERSON -> TimelineReceiptView.DestinationAccountType.PF_IT
            PersonType.PJ_PERSON -> TimelineReceiptView.DestinationAccountType.PJ_IT
        }
    }

    override fun getFooterText(): String? = null

    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType {
        // Same exhaustive mapping as the destination side, applied to the source person type.
        return when (transfer.sourcePersonType) {
            PersonType.PF_PERSON -> TimelineReceiptView.SourceAccountType.PF_IT
            PersonType.PJ_PERSON -> TimelineReceiptView.SourceAccountType.PJ_IT
        }
    }

    override fun getLabel() = String()

    override fun getCaption(): String = ""

    override fun getFormattedAmount(): String {
        // The domain item stores the transaction type as a string, so it is compared against enum
        // constant names rather than enum values.
        val transactionType = transfer.domainTimelineItem.transactionType
        return when {
            // Only the three credit-card transfer types prefer amountValue. If amountValue
            // normalizes to 0.0 or less, for example 0.0, the getter falls back to formatting
            // amount instead.
            transactionType == TransactionType.TRANSFER_CREDITCARD.name ||
                    transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name ||
                    transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name -> {
                if (transfer.details.amountValue.normalizeAmount() > 0.0) {
                    transfer.details.amountValue.formatCurrency()
                } else transfer.details.amount.formatCurrency()
            }
            else -> transfer.details.amount.formatCurrency()
        }
    }

    override fun getSubLabel() = String()

    override fun isSourceIndividual() = (transfer.sourcePersonType == PersonType.PF_PERSON)

    override fun isVisible() = true

    override fun isSourceLegalEntity() = (transfer.sourcePersonType == PersonType.PJ_PERSON)

    override fun isEnabled() = true

    override fun isHighlighted() = false

    override fun isDestinationIndividual() = (transfer.destinationPersonType == PersonType.PF_PERSON)

    override fun getIconText() = String()

    override fun isExpandable() = false

    override fun isDestinationLegalEntity() = (transfer.destinationPersonType == PersonType.PJ_PERSON)

    /**
     * A missing type name yields an empty string rather than null.
     */
    override fun getTransactionType() = transfer.details.typeName.orEmpty()

    override fun getIconResId(): Int? = null

    override fun getSecondaryText(): String = ""

    override fun getTitle(): String {
        // With no supportInfo the title is empty. Otherwise it goes through formatDocumentNumber,
        // while getSupportText formats the same value with formatDocument.
        return transfer.details.supportInfo?.formatDocumentNumber().orEmpty()
    }

    override fun getSubtitle() = String()

    override fun getTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType {
        // Fixed value, whatever the transfer's data.
        return TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    }

    override fun getSupportText(): String {
        return transfer.details.supportInfo?.formatDocument().orEmpty()
    }

    override fun createDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        // Returns a new default details object each time and reads nothing from the transfer.
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override fun getAccountNumber(): String {
        return transfer.details.accountNumber.orEmpty()
    }

    override fun getFormattedValue(): String {
        return transfer.details.value?.formatText() ?: ""
    }

    /**
     * Gives the same result as isSourceLegalEntity, and the three getters below likewise mirror
     * the individual and legal-entity checks.
     */
    override fun isSourcePj() = (transfer.sourcePersonType == PersonType.PJ_PERSON)

    override fun isDestinationPj() = (transfer.destinationPersonType == PersonType.PJ_PERSON)

    override fun isSourcePf() = (transfer.sourcePersonType == PersonType.PF_PERSON)

    override fun isDestinationPf() = (transfer.destinationPersonType == PersonType.PF_PERSON)

    override fun getFormattedName(): String {
        return transfer.details.name?.formatText() ?: ""
    }

    override fun getFormattedDocument(): String {
        // Each of these formatters returns an empty string when its detail field is null.
        return transfer.details.document?.formatDocumentNumber() ?: ""
    }

    override fun getFormattedDocumentNumber(): String {
        return transfer.details.document?.formatDocument() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the transfer is written, so the parcel holds exactly what TimelineItemItiTransfer
        // writes for itself.
        transfer.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TimelineItemReceiptItiTransfer> {

        override fun createFromParcel(parcel: Parcel): TimelineItemReceiptItiTransfer {
            // Reads the transfer in the same layout writeToParcel produced, then wraps it in a new
            // receipt.
            return TimelineItemReceiptItiTransfer(TimelineItemItiTransfer.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<TimelineItemReceiptItiTransfer?>(size)
    }
}
