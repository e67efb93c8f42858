package com.daldadex.iti.features.creditcard.presentation.model

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.domain.mappers.PurchaseTypeMapper
import com.daldadex.iti.features.creditcard.domain.model.CanceledInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.CanceledNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.InternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.InternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.NationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.NationalSingleTransaction

/**
 * What accessibility services read out for a posting of the invoice screen, by its purchase type
 * (see PurchaseTypeMapper.toPurchaseType).
 */
object InvoicePostingTimelineAccessibility {

    /**
     * The description of the posting's type. International purchases name their dollar amount
     * only when [showInternationalInfo] is set; an invalid posting gets the list's error message.
     */
    fun getAccessibilityId(invoicePostingItem: InvoicePostingItem, showInternationalInfo: Boolean = true): Int =
        when (PurchaseTypeMapper.toPurchaseType(invoicePostingItem)) {
            CanceledInternationalInstallmentsTransaction ->
                if (showInternationalInfo) R.string.credit_card_timeline_accessibility_item_cancel_type_buy_international_parceled
                else R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_international_parceled_no_info
            CanceledInternationalSingleTransaction ->
                if (showInternationalInfo) R.string.credit_card_timeline_accessibility_item_cancel_type_buy_international
                else R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_international_no_info
            InternationalInstallmentsTransaction ->
                if (showInternationalInfo) R.string.credit_card_timeline_accessibility_item_type_buy_international_parceled
                else R.string.credit_card_timeline_accessibility_movements_item_type_buy_international_parceled_no_info
            InternationalSingleTransaction ->
                if (showInternationalInfo) R.string.credit_card_timeline_accessibility_item_type_buy_international
                else R.string.credit_card_timeline_accessibility_movements_item_type_buy_international_no_info
            CanceledNationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_parceled
            CanceledNationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy
            NationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy_parceled
            NationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy
            else -> R.string.invoice_posting_list_error_message
        }

    fun getDefaultAccessibilityId(): Int = R.string.credit_card_timeline_accessibility_item_type_payment

    /**
     * Name, date and real amount; then the dollar amount of an international purchase and the
     * installments of an installment purchase (null when they do not apply).
     */
    fun getLabels(invoicePostingItem: InvoicePostingItem): List<String?> = with(invoicePostingItem) {
        listOf(
            name,
            descriptionDate.ifEmpty { date },
            realAmount,
            dollarAmount.takeIf { internationalPurchase },
            installments.takeIf { it > 1 }?.toString()
        )
    }

    fun getAccessibilityDetails(invoicePostingItem: InvoicePostingItem): List<String> =
        getLabels(invoicePostingItem).filterNotNull()

    /** Name, date and real amount only, whatever the purchase type. */
    fun getAccessibilityLabels(invoicePostingItem: InvoicePostingItem): List<String> = with(invoicePostingItem) {
        listOf(name, descriptionDate.ifEmpty { date }, realAmount)
    }
}
