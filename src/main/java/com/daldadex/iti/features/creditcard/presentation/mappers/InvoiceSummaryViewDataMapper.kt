/*
 * Builds the invoice summary view data from an InvoiceBO. Each summary line becomes an
 * InvoiceSummaryItem with a money-formatted value, and a separate total item is built from the
 * invoice's total due fields.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryItem
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryViewData

internal object InvoiceSummaryViewDataMapper {
    fun transform(invoice: InvoiceBO): InvoiceSummaryViewData =
        InvoiceSummaryViewData(
            items = invoice.summary.map {
                // A null description shows as an empty string, and the line's summary type and
                // grouping flag are copied unchanged.
                InvoiceSummaryItem(
                    name = it.description ?: emptyString(),
                    value = it.value.formatValueToMonetary(),
                    summaryType = it.summaryType,
                    isGroupingFlag = it.groupingFlag
                )
            },
            total = InvoiceSummaryItem(
                name = invoice.descriptionTotalDueAmount,
                value = invoice.totalDueAmount.formatValueToMonetary(),
                summaryType = null,
                isGroupingFlag = true
            ),
            nextInvoicesValue = invoice.totalAmountForNextStatements
        )
}
