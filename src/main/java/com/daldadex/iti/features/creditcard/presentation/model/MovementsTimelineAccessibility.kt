/*
 * Builds the accessibility text for credit card timeline entries from an InvoicePostingItem.
 * getTypeStringRes and getAccessibilityItems first classify the item through purchaseTypeOf and
 * then branch on the MovementsPurchaseType subtype. One branch picks a string resource id for the
 * entry's type, and the other picks which of the item's fields are read out and in what order.
 * Every list gets its date text from the same private helper. The object holds no state, so its
 * functions can be called in any order.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsCancelledNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsInvalidTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsNationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalInternationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalInternationalSingleTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalNationalInstallmentsTransaction
import com.daldadex.iti.features.creditcard.domain.model.MovementsRefusalNationalSingleTransaction

object MovementsTimelineAccessibility {

    /**
     * Maps each purchase type to a string resource id: international variants use the no_info
     * resources, installment variants use the parceled ones, and an invalid item falls back to the
     * invoice posting list error message.
     */
    fun getTypeStringRes(invoicePostingItem: InvoicePostingItem): Int {
        // The when has no else branch, so it compiles only while it covers every
        // MovementsPurchaseType subtype; a new subtype needs a case here and in
        // getAccessibilityItems.
        return when (val type = invoicePostingItem.purchaseTypeOf()) {
            is MovementsCancelledInternationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_international_parceled_no_info
            is MovementsCancelledInternationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_international_no_info
            is MovementsInternationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy_international_parceled_no_info
            is MovementsInternationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy_international_no_info

            is MovementsCancelledNationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy_parceled
            is MovementsCancelledNationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_cancel_type_buy
            is MovementsNationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy_parceled
            is MovementsNationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_type_buy

            is MovementsRefusalInternationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_refusal_type_buy_international_no_info
            is MovementsRefusalInternationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_refusal_type_buy_international_parceled_no_info
            is MovementsRefusalNationalSingleTransaction -> R.string.credit_card_timeline_accessibility_movements_item_refusal_type_buy
            is MovementsRefusalNationalInstallmentsTransaction -> R.string.credit_card_timeline_accessibility_movements_item_refusal_type_buy_parceled

            is MovementsInvalidTransaction -> R.string.invoice_posting_list_error_message
        }
    }

    /**
     * Payment entries use one fixed resource and need no item, so no classification happens here.
     */
    fun getPaymentTypeStringRes(): Int = R.string.credit_card_timeline_accessibility_item_type_payment

    /**
     * Returns the fields to read out, in order, and the count depends on the type: international
     * installments give four entries, with real and dollar amounts joined by ", " into one, while
     * a national single purchase gives three.
     */
    fun getAccessibilityItems(invoicePostingItem: InvoicePostingItem): List<String> {
        // Cancelled, refused and regular variants of one kind share a branch, so they read out the
        // same fields and only the string from getTypeStringRes tells them apart.
        return when (val type = invoicePostingItem.purchaseTypeOf()) {
            is MovementsCancelledInternationalInstallmentsTransaction,
            is MovementsRefusalInternationalInstallmentsTransaction,
            is MovementsInternationalInstallmentsTransaction,
            -> listOf(
                invoicePostingItem.name,
                getDateDescription(invoicePostingItem),
                invoicePostingItem.realAmount + ", " + invoicePostingItem.dollarAmount,
                invoicePostingItem.installments.toString(),
            )

            is MovementsCancelledInternationalSingleTransaction,
            is MovementsRefusalInternationalSingleTransaction,
            is MovementsInternationalSingleTransaction,
            -> listOf(
                invoicePostingItem.name,
                getDateDescription(invoicePostingItem),
                invoicePostingItem.realAmount,
                invoicePostingItem.dollarAmount,
            )

            is MovementsCancelledNationalInstallmentsTransaction,
            is MovementsRefusalNationalInstallmentsTransaction,
            is MovementsNationalInstallmentsTransaction,
            -> listOf(
                invoicePostingItem.name,
                getDateDescription(invoicePostingItem),
                invoicePostingItem.realAmount,
                invoicePostingItem.installments.toString(),
            )

            is MovementsCancelledNationalSingleTransaction,
            is MovementsRefusalNationalSingleTransaction,
            is MovementsNationalSingleTransaction,
            -> listOf(
                invoicePostingItem.name,
                getDateDescription(invoicePostingItem),
                invoicePostingItem.realAmount,
            )

            is MovementsInvalidTransaction -> listOf()
        }
    }

    /**
     * Returns the same three fields for every item and skips classification, so even an invalid
     * item yields a name, date and real amount.
     */
    fun getSummaryItems(invoicePostingItem: InvoicePostingItem): List<String> {
        return listOf(
            invoicePostingItem.name,
            getDateDescription(invoicePostingItem),
            invoicePostingItem.realAmount,
        )
    }

    /**
     * The two relative labels pass through unchanged, and any other value is replaced by the
     * item's date run through formatDate.
     */
    private fun getDateDescription(item: InvoicePostingItem): String {
        // The comparison is exact and case-sensitive: "hoje" returns "hoje", but "Hoje" or any
        // other text falls through to formatDate.
        return if (item.descriptionDate != "hoje" && item.descriptionDate != "ontem") {
            item.date.formatDate()
        } else {
            item.descriptionDate
        }
    }
}
