package com.daldadex.iti.features.creditcard.presentation.mappers

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import com.daldadex.iti.core.extensions.toDateOrNull
import com.daldadex.iti.features.creditcard.presentation.model.MonthIndicatorViewData

/**
 * The invoices' months (by due date, in the list's order) for the month indicator, with the invoice
 * [statementId] selected; the last one when no invoice has that id.
 */
object InvoiceMonthIndicatorViewDataMapper {

    fun transform(statementId: String?, invoices: List<InvoiceBO>): MonthIndicatorViewData =
        MonthIndicatorViewData(
            dates = invoices.map { it.dueDate.toDateOrNull() }.toSet(),
            currentIndexOfAvailable = invoices.indexOfFirst { it.statementId == statementId }
                .takeIf { it >= 0 }
                ?: invoices.lastIndex
        )
}
