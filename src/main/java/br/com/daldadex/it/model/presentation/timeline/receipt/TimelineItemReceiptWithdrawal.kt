package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatDisplayText
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatName

/**
 * Item de Comprovante de Saque.
 */
class TimelineItemReceiptWithdrawal(timelineItem:TimelineItemWithdrawal)
    : TimelineItemReceipt(timelineItem), Parcelable {

    /**
     * Saque
     */
    private val withdrawal = timelineItem

    /**
     * Método retornado formatted amount
     *
     * @return String
     */
    override fun getFormattedAmount(): String {
        return timelineItem.getDetails()?.getAmount().toString()
    }

    /**
     * Método retornado pf person
     *
     * @return Boolean
     */
    override fun isPfPerson(): Boolean {
        // Checks getPersonType, whereas isPfType, isPjPerson and getSourceAccountType read
        // getAccountPersonType.
        return withdrawal.getPersonType() == PersonType.PF_PERSON
    }

    /**
     * Método responsável por executar "formattedCounterpartyDocument"
     *
     * Método retornado formatted counterparty document
     *
     * @return String
     */
    override fun getFormattedCounterpartyDocument(): String {

        return withdrawal.details.getCounterpartyDocument()?.let {
            it.formatDocument()
        } ?: ""
    }

    /**
     * Método retornado bill payment debit
     *
     * @return Boolean
     */
    override fun isBillPaymentDebit(): Boolean {
        // The transaction type is a plain String, so it is matched against the enum constant's
        // name rather than the enum itself.
        return when (withdrawal.getTransaction().getType()) {
            TransactionType.BILL_PAYMENT_DEBIT.name -> true
            else -> false
        }
    }

    /**
     * Método retornado pj person
     *
     * @return Boolean
     */
    override fun isPjPerson(): Boolean {
        return withdrawal.getAccountPersonType() == PersonType.PJ_PERSON
    }

    /**
     * Nome do favorecido..
     */
    override fun getTitle(): String {
        return withdrawal.details.getCounterpartyName()?.let {
            it.formatDisplayText()
        } ?: ""
    }

    /**
     * Conta de destino.
     */
    override fun getAccountNumber(): String {
        return withdrawal.details.getAccountNumber() ?: ""
    }

    /**
     * Método retornado pj withdrawal debit
     *
     * @return Boolean
     */
    override fun isWithdrawalDebit(): Boolean {

        val isWithdrawalDebit =
            timelineItem.getOperation().getType() == TransactionType.WITHDRAWAL_DEBIT.name
        // Both conditions must hold: person type PJ and an operation type whose string equals the
        // WITHDRAWAL_DEBIT enum name. A PF withdrawal debit returns false.
        return withdrawal.getPersonType() == PersonType.PJ_PERSON && isWithdrawalDebit
    }

    /**
     * Formatted document name
     *
     * @return String
     */
    override fun getFormattedDocumentName(): String {
        // Reads the same counterparty document as getFormattedCounterpartyDocument but applies
        // formatDisplayText instead of formatDocument. A null document gives "".
        return withdrawal.details.getCounterpartyDocument().let {
            it?.formatDisplayText()
        } ?: ""
    }

    /**
     * Retorna person type pf.
     */
    override fun isPfType(): Boolean {
        return when (this.withdrawal.getAccountPersonType()) {
            PersonType.PF_PERSON -> true
            else -> false
        }
    }

    /**
     * Texto de apoio com o nome do favorecido formatado.
     *
     * @return String
     */
    override fun getSupportText(): String {
        // Uses formatName, unlike getTitle, which passes the same name through formatDisplayText.
        // A null name gives "".
        return withdrawal.details.getCounterpartyName().let {
            it?.formatName()
        } ?: ""
    }

    /**
     * Is pj person type boolean.
     *
     * @return the boolean
     */
    override fun isPjPersonType(): Boolean {
        return this.withdrawal.getAccountPersonType() == PersonType.PJ_PERSON
    }

    /**
     * Get source account type timeline receipt view . source account type.
     *
     * @return the timeline receipt view . source account type
     */
    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType {

        // The when has no else branch, so adding a PersonType value requires a mapping here before
        // this compiles.
        return when (this.withdrawal.getAccountPersonType()) {
            PersonType.PF_PERSON -> TimelineReceiptView.SourceAccountType.PF_IT
            PersonType.PJ_PERSON -> TimelineReceiptView.SourceAccountType.PJ_IT
        }
    }

    /**
     * Get details account type timeline receipt view . details transaction account type.
     *
     * @return the timeline receipt view . details transaction account type
     */
    override fun getDetailsAccountType(): TimelineReceiptView.DetailsTransactionAccountType {

        return TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    }

    /**
     * Get details info timeline item pix qr code details info.
     *
     * @return the timeline item pix qr code details info
     */
    override fun getDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {

        // Builds a new default instance on every call, and the context is not read.
        return TimelineItemPixQRCodeDetailsInfo()
    }

    override fun getAgency(): String = withdrawal.getAgency()

    override fun getTransactionType(): String =
        withdrawal.getTransaction().getType()

    override fun getTransactionDate(): String =
        withdrawal.date.orEmpty()

    override fun getAmountValue(): Double? =
        withdrawal.getTimelineItemVO().amount.value

    override fun getSequenceNumber(): Int? =
        withdrawal.getSequenceNumber()

    override fun getDescription(): String =
        withdrawal.getDescription().toString()


    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType =
        TimelineReceiptView.DestinationAccountType.IT_WITHDRAWAL

    /**
     * Get supporting text to details of transaction.
     *
     * @return the subtitle
     */
    override fun getSubtitle(): String = ""

    /**
     * Get secondary title to details of transaction.
     *
     * @return the secondary title
     */
    override fun getSecondaryTitle(): String = ""

    /**
     * Get legend to details of transaction.
     *
     * @return the legend
     */
    override fun getLegend(): String = ""

    /**
     * Get tooltip to details of transaction.
     *
     * @return the tooltip
     */
    override fun getTooltip(): String = ""

    /**
     * Has details boolean.
     *
     * @return the boolean
     */
    override fun hasDetails(): Boolean = false

    /**
     * Is visible in list boolean.
     *
     * @return the boolean
     */
    override fun isVisibleInList(): Boolean = true

    /**
     * Get hint timeline item.
     *
     * @return the hint
     */
    override fun getHint(): String = ""

    /**
     * Has additional information boolean.
     *
     * @return the boolean
     */
    override fun hasExtraInfo(): Boolean = false

    /**
     * Is expandable boolean.
     *
     * @return the boolean
     */
    override fun isExpandable(): Boolean = false

    /**
     * Is clickable boolean.
     *
     * @return the boolean
     */
    override fun isClickable(): Boolean = true

    /**
     * Is reversible boolean.
     *
     * @return the boolean
     */
    override fun isReversible(): Boolean = false

    /**
     * Get type label .
     *
     * @return the type
     */
    override fun getTypeLabel(): String = ""

    override fun getReasonDescription(): String {
        // Picks the first PaymentReasonType whose code equals the details reason code. No match or
        // a null description yields "". The text is lowercased with the default locale.
        return PaymentReasonType.values().firstOrNull {
            it.code == withdrawal.details.getReasonCode()
        }?.description?.lowercase() ?: ""
    }

    override fun getIdentifier(): String = ""

    //Region Parcelable
    override fun describeContents(): Int {

        // No file descriptors are written, so the flags are 0.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Only the wrapped withdrawal goes into the parcel, and createFromParcel rebuilds the
        // receipt from it alone. Any new state must be written here and read there in the same
        // order.
        parcel.writeParcelable(withdrawal, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemReceiptWithdrawal> {

        override fun createFromParcel(parcel: Parcel): TimelineItemReceiptWithdrawal {

            // Reads back the single withdrawal written by writeToParcel, using this class's
            // loader. The !! throws if the parcel held null there, so a receipt is never built
            // without its withdrawal.
            return TimelineItemReceiptWithdrawal(
                parcel.readParcelable(
                    TimelineItemReceiptWithdrawal::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<TimelineItemReceiptWithdrawal?> {

            // The platform fills the array from createFromParcel, so nulls are only placeholders.
            return arrayOfNulls(size)
        }
    }
}
