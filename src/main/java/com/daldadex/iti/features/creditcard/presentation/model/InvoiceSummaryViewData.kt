package com.daldadex.iti.features.creditcard.presentation.model

/** The summary of an invoice: its rows, its total and what is already due in the next invoices. */
data class InvoiceSummaryViewData(
    val items: List<InvoiceSummaryItem>,
    val total: InvoiceSummaryItem,
    val nextInvoicesValue: Double?
)

/** One row of an invoice's summary, with its amount formatted as money. */
data class InvoiceSummaryItem(
    val description: String,
    val formattedAmount: String,
    val summaryType: String?,
    val isGroupingFlag: Boolean
) {
    /** Whether the invoice list shows the summary's details (the user toggles it). */
    var isExpanded: Boolean = false
}
