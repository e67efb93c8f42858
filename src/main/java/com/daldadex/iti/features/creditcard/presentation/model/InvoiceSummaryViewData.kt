package com.daldadex.iti.features.creditcard.presentation.model

/** The summary of an invoice: its rows, its total and what is already due in the next invoices. */
data class InvoiceSummaryViewData(
    val items: List<InvoiceSummaryItem>,
    val total: InvoiceSummaryItem,
    val nextInvoicesValue: Double?
)

/** One row of an invoice's summary: its name and its amount formatted as money. */
data class InvoiceSummaryItem(
    val name: String,
    val value: String,
    val summaryType: String?,
    val isGroupingFlag: Boolean
) {
    /** Whether the summary shows this row's details (the screen toggles it). */
    var isExpanded: Boolean = false
}
