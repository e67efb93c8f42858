/*
 * Holds a vertical list of text lines kept by tag. Each setter writes one tagged TextView,
 * creating and appending it on first use. Lines therefore appear in the order their setters are
 * first called after a clear. A null or empty value hides a line instead of removing it, and
 * lineText reads back only shown lines. setReceiptViewEvents asks an events object to clear and
 * then bind each part in a fixed order.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The receipt of a timeline transaction. Receipts name the kind of their source and destination accounts and
 * of their details with the types below.
 */
class TimelineReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The screen that holds the receipt binds each of its parts when asked (setReceiptViewEvents asks
     * for all of them, after clearing the receipt).
     */
    interface ReceiptViewEvents {
        /**
         * Called before clearReceiptDetails, and both run before any bind.
         */
        fun clearReceiptView()
        fun clearReceiptDetails()
        fun bindReceiptHeader()
        fun bindReceiptTitle()
        fun bindReceiptSubtitle()
        fun bindReceiptType()
        fun bindReceiptStatus()
        fun bindReceiptAmount()
        fun bindReceiptValue()
        fun bindReceiptDescription()
        fun bindReceiptMessage()
        fun bindReceiptNote()
        fun bindReceiptDetails()
        fun bindReceiptCode()
        fun bindReceiptTime()
        fun bindReceiptDateTime()
        fun bindAccountInfo()
        fun bindSourceAccountInfo()
        fun bindReceiptAvailableAmount()
        fun bindReceiptRefundMessage()
        fun bindReceiptFooter()
    }

    init {
        // Vertical, so lines stack in the order they are first added.
        orientation = VERTICAL
    }

    /** Clears the receipt, then asks [events] to bind every part. */
    fun setReceiptViewEvents(events: ReceiptViewEvents) = with(events) {
        // The clears run before any bind, so whatever they empty is rebuilt by the binds that
        // follow rather than wiped after them.
        clearReceiptView()
        clearReceiptDetails()
        // Header first, footer last. Any lines these binds create through this view's setters
        // appear in this call order, because line() appends a new line at the end.
        bindReceiptHeader(); bindReceiptTitle(); bindReceiptSubtitle(); bindReceiptType(); bindReceiptStatus()
        bindReceiptAmount(); bindReceiptValue(); bindReceiptDescription(); bindReceiptMessage(); bindReceiptNote()
        bindReceiptDetails(); bindReceiptCode(); bindReceiptTime(); bindReceiptDateTime(); bindAccountInfo()
        bindSourceAccountInfo(); bindReceiptAvailableAmount(); bindReceiptRefundMessage(); bindReceiptFooter()
    }

    /** The receipt's line [key]: shown with [value], or left out when there is none. */
    fun lineText(key: String): CharSequence? = findViewWithTag<TextView>(key)?.takeIf { it.visibility == View.VISIBLE }?.text

    /**
     * Finds the line by its tag, searching this view and its descendants, and creates it only if
     * missing. For example, line("pix_key", "") creates a hidden line, so lineText("pix_key")
     * returns null. A later line("pix_key", "abc") reuses the same view and makes it visible, and
     * lineText then returns "abc".
     */
    private fun line(key: String, value: CharSequence?) {
        // Each key must be distinct: two setters that share a key would overwrite one line.
        val view = findViewWithTag<TextView>(key) ?: TextView(context).also { it.tag = key; addView(it) }
        view.text = value
        // Null and empty both hide the line with GONE, so it takes no space; the text is still
        // written so the line never keeps stale text.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Enum lines show the constant's name as written, for example PF_IT shows "PF_IT"; a null type
     * hides the line.
     */
    fun setHeaderInfo(type: SourceAccountType?) = line("header_info", type?.name)
    fun setupSourceAccount(type: SourceAccountType?) = line("source_account_type", type?.name)
    fun setupDestinationAccount(type: DestinationAccountType?) = line("destination_account_type", type?.name)
    fun setupSourceAccountLabels(type: SourceAccountType?) = line("source_account_label", type?.name)
    fun setupDestinationAccountLabels(type: DestinationAccountType?) = line("destination_account_label", type?.name)
    fun showTransferAmount(value: String?) = line("transfer_amount", value)
    fun showFormattedDate(value: String?) = line("formatted_date", value)
    fun showTransferDescription(value: String?) = line("transfer_description", value)
    fun showPixKey(value: String?) = line("pix_key", value)
    /** A refund's status reads as the refund's. */
    fun showStatusLabel(value: String?, isRefund: Boolean) = line("status_label", value)
    fun showEndToEndId(value: String?) = line("end_to_end_id", value)
    fun setHasSourceAccountInfo(value: String?) = line("source_account", value)
    fun setHasDestinationAccountInfo(value: String?) = line("destination_account", value)
    fun setHasSourcePhone(value: String?) = line("source_phone", value)
    fun setHasDestinationPhone(value: String?) = line("destination_phone", value)
    fun setHasSourceCpf(value: String?) = line("source_cpf", value)
    fun setHasDestinationCpf(value: String?) = line("destination_cpf", value)
    fun setHasSourceCnpj(value: String?) = line("source_cnpj", value)
    fun setHasDestinationCnpj(value: String?) = line("destination_cnpj", value)
    fun setHasSourceCompanyName(value: String?) = line("source_company_name", value)
    fun setHasDestinationCompanyName(value: String?) = line("destination_company_name", value)
    fun setHasDestinationPaymentPurpose(value: String?) = line("destination_payment_purpose", value)
    fun setHasTransactionOrigin(value: String?) = line("transaction_origin", value)
    fun setHasPixTransactionID(value: String?) = line("pix_transaction_id", value)
    /**
     * The transaction type string itself becomes the line's text.
     */
    fun setHasPixDetails(transactionType: String?) = line("pix_details", transactionType)
    fun setHasAvailableReturnAmount(value: String?) = line("available_return_amount", value)
    fun setHasRefundMessage(value: String?) = line("refund_message", value)
    /**
     * The bank name is the line's whole text.
     */
    fun showAccountInfo(bankName: String?) = line("account_info", bankName)
    fun showSourceAccountInfo(bankName: String?) = line("source_account_info", bankName)
    fun showReceiptAmount(value: String?) = line("receipt_amount", value)
    fun showReceiptType(value: String?) = line("receipt_type", value)
    fun showReceiptStatus(value: String?, isRefund: Boolean) = line("receipt_status", value)
    fun showReceiptFooter(value: String?) = line("receipt_footer", value)
    fun showReceiptMessage(value: String?) = line("receipt_message", value)
    fun showReceiptTitle(value: String?) = line("receipt_title", value)
    fun showReceiptSubtitle(value: String?) = line("receipt_subtitle", value)
    fun showReceiptDescription(value: String?, isRefund: Boolean) = line("receipt_description", value)
    fun showReceiptNote(value: String?) = line("receipt_note", value)
    fun showReceiptValue(value: String?) = line("receipt_value", value)
    fun showReceiptDetails(value: String?) = line("receipt_details", value)
    fun showReceiptCode(value: String?) = line("receipt_code", value)
    fun showReceiptHeader(value: String?) = line("receipt_header", value)
    fun showReceiptTime(value: String?) = line("receipt_time", value)
    /**
     * Its key differs from available_return_amount, used by setHasAvailableReturnAmount, so the
     * two lines are kept apart.
     */
    fun showAvailableReturnAmount(value: String?) = line("receipt_available_return_amount", value)
    /**
     * Likewise separate from the refund_message line of setHasRefundMessage.
     */
    fun showRefundMessage(value: String?) = line("receipt_refund_message", value)

    /** Who sent and received, when, and the transaction's ids, on one line each. */
    fun showReceiptDateTime(senderName: String?, recipientName: String?, dateTime: String?, pixTransactionId: String?, authenticationCode: String?) {
        // Five separate lines, each hidden on its own when its value is null or empty.
        line("receipt_sender", senderName)
        line("receipt_recipient", recipientName)
        line("receipt_date_time", dateTime)
        line("receipt_transaction_id", pixTransactionId)
        line("receipt_authentication_code", authenticationCode)
    }

    /**
     * Both values are non-null, but an empty string still hides its line.
     */
    fun showDetailTexts(title: String, description: String) {
        line("detail_title", title)
        line("detail_description", description)
    }

    /** Empties every line. */
    fun clearReceipt() = removeAllViews()

    /**
     * Constant names are shown directly by the type setters above, so renaming a constant changes
     * the text on screen.
     */
    enum class SourceAccountType {
        PF_IT,
        PJ_IT,
        PF_ANOTHER_BANK,
        PJ_ANOTHER_BANK,
        SOURCE_PIX,
        PIX_WITHDRAW,
        PIX_REFUND,
        TYPE_PIX_REFOUND_DEBIT_MED,
        IT_RECHARGE,
        PREPAID_WITHDRAWAL,
        PREPAID_WITHDRAWAL_CANCELLATION
    }

    /**
     * PF_IT, PJ_IT and PIX_REFUND also exist in SourceAccountType, but they are distinct types and
     * are written to different lines.
     */
    enum class DestinationAccountType {
        PF_IT,
        PJ_IT,
        PF_ITAU,
        PJ_ITAU,
        PF_ANOTHER_BANK,
        PJ_ANOTHER_BANK,
        DESTINATION_PIX,
        PIX_REFUND,
        IT_RECHARGE,
        IT_WITHDRAWAL,
        PREPAID_WITHDRAWAL,
        UNION_POS
    }

    enum class DetailsTransactionAccountType {
        IT_WITHDRAWAL,
        PIX_QRCODE_DETAILS,
        PIX_REFUND
    }
}
