/*
 * Adapts a barcode credit-card timeline item into the receipt model that a receipt view queries.
 * Most flags and texts are fixed constants. Titles, values, barcode, payment reason and account
 * types are read from the wrapped card's details and its source or destination person type.
 * Parceling stores only the wrapped card, and CREATOR rebuilds the receipt by reading that card
 * back and wrapping it again.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.destinationPersonType
import br.com.daldadex.it.model.presentation.timeline.sourcePersonType
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatCounterpartyDocument
import com.daldadex.iti.core.extensions.formatAccountValue
import com.daldadex.iti.core.extensions.formatDisplayValue

/**
 * The same card goes to the TimelineItemReceipt base and is also kept here as a typed field, so
 * card-specific accessors such as details and the person types can be called on it.
 */
class TimelineItemReceiptBarcodeCreditCard(private val card: TimelineItemBarcodeCreditCard) : TimelineItemReceipt(card), Parcelable {

    override fun isSelectable(): Boolean {
        return true
    }

    override fun isShareable3(): Boolean {
        return true
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun hasDetailsFlag(): Boolean {
        return true
    }

    override fun isDisplayable(): Boolean {
        return true
    }

    override fun getDetailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType {
        return TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    }

    /**
     * Always returns a new default-constructed info object, never null, and ignores the context.
     */
    override fun getPixDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo? {
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override fun hasDetails(): Boolean {
        // Details are offered only when the destination is a PF person; a PJ destination gives
        // false.
        return card.destinationPersonType() == PersonType.PF_PERSON
    }

    override fun getTitle(): String {
        // A null secondary document, or a null result from the formatter, both give an empty
        // title.
        val name = card.details.secondaryDocument()
        return if (name != null) formatAccountValue(name) ?: "" else ""
    }

    override fun getSecondaryTitle(): String? {
        return null
    }

    override fun getFormattedValue(): String {
        // Formats the primary document with formatCounterpartyDocument; getDisplayValue reads the
        // same document but uses formatAccountValue. If the formatter throws, the catch rereads
        // the primary document and returns it raw, or empty when it is null.
        return try {
            val formattedValue = card.details.primaryDocument()
            if (formattedValue != null) formatCounterpartyDocument(formattedValue) ?: "" else ""
        } catch (e: Exception) {
            // Falls back to the unformatted value when formatting fails
            card.details.primaryDocument() ?: ""
        }
    }

    override fun getDisplayValue(): String? {
        return try {
            val formattedValue = card.details.primaryDocument()
            if (formattedValue != null) formatAccountValue(formattedValue) ?: "" else ""
        } catch (e: Exception) {
            // Falls back to the unformatted value when formatting fails
            card.details.primaryDocument() ?: ""
        }
    }

    override fun getSuffix(): String? = ""

    override fun getLabel(): String? = ""

    override fun getTypeLabel(): String? = ""

    override fun getCaption(): String {
        return ""
    }

    override fun isAllowed(): Boolean {
        return false
    }

    override fun getAmount(): Double? {
        return null
    }

    override fun getBadgeCount(): Int? = null

    override fun getDateText(): String? {
        return ""
    }

    override fun getDescription(): String {
        return card.getDescription()?.toString().orEmpty()
    }

    override fun getFooter2(): String? {
        return null
    }

    override fun getNote3(): String? {
        return ""
    }

    override fun getIconText(): String? {
        return ""
    }

    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType {
        // This when has no else branch, so a new PersonType value needs a branch here and in
        // getDestinationAccountType.
        return when (card.sourcePersonType()) {
            PersonType.PF_PERSON -> TimelineReceiptView.SourceAccountType.PF_ANOTHER_BANK
            PersonType.PJ_PERSON -> TimelineReceiptView.SourceAccountType.PJ_ANOTHER_BANK
        }
    }


    override fun getHeader(): String {
        return ""

    }

    override fun isPfPerson(): Boolean {
        return card.sourcePersonType() == PersonType.PF_PERSON
    }

    override fun isPjPerson(): Boolean {
        return card.sourcePersonType() == PersonType.PJ_PERSON
    }

    /**
     * Gives the same answer as isPjPerson, since both test the source person type.
     */
    override fun isPjPersonType(): Boolean {
        return card.sourcePersonType() == PersonType.PJ_PERSON
    }

    override fun isBillPaymentCreditCard(): Boolean {
        // Compares the transaction type string with the enum constant's name, so the stored value
        // must equal that name exactly.
        return card.transaction.transactionType() == TransactionType.BILL_PAYMENT_CREDITCARD.name
    }

    override fun isBillPaymentCreditCardPj(): Boolean {
        // Reads the transaction type through the base class's timelineItem rather than
        // card.transaction. Unlike isPjPerson, it tests the destination person type, not the
        // source.
        val isBillPayment = timelineItem.getTimelineItemVO().transactionType() == TransactionType.BILL_PAYMENT_CREDITCARD.name
        return card.destinationPersonType() == PersonType.PJ_PERSON
                && isBillPayment
    }

    override fun getBarcodeValue(): String {
        return card.details.barcode() ?: ""
    }

    override fun getPaymentReasonDescription(): String {
        // Linear scan where the first reason whose code matches paymentReasonCode wins. Its
        // description is lowercased; no match, or a null description, gives an empty string.
        for (reason in PaymentReasonType.values()) {
            if (reason.code == card.details.paymentReasonCode()) {
                return reason.description?.lowercase() ?: ""
            }
        }
        return ""
    }

    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType {
        return when (card.destinationPersonType()) {
            PersonType.PF_PERSON -> TimelineReceiptView.DestinationAccountType.PF_ANOTHER_BANK
            PersonType.PJ_PERSON -> TimelineReceiptView.DestinationAccountType.PJ_ANOTHER_BANK
        }
    }

    /**
     * Formats the secondary document with formatDisplayValue, whereas getTitle uses
     * formatAccountValue on it; null gives empty.
     */
    override fun getSupportText(): String? = card.details.secondaryDocument()?.let { formatDisplayValue(it) } ?: ""

    override fun describeContents() = 0

    /**
     * Only the card's own data is written, so createFromParcel must read it back with the card's
     * CREATOR in the same layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = card.writeToParcel(out, flags)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TimelineItemReceiptBarcodeCreditCard> {
            // Rebuilds the card from the parcel and wraps it in a new receipt; no other receipt
            // state exists to restore.
            override fun createFromParcel(parcel: Parcel) = TimelineItemReceiptBarcodeCreditCard(TimelineItemBarcodeCreditCard.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemReceiptBarcodeCreditCard>(size)
        }
    }
}
