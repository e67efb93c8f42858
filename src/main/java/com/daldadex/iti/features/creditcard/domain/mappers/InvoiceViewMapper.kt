/*
 * Converts a loosely typed map of invoice values into InvoiceViewData with currency-formatted
 * strings, always tagged as an overdue invoice item.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOverdue
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.orDefault

object InvoiceViewMapper {

    fun toViewData(map: Map<String, Any?>?): InvoiceViewData {

        // A null map, a missing key or a value that is not a Double gives null; a boxed Int, for
        // example, fails the as? Double cast. Amount and balance then fall back through orDefault,
        // while the two minimum-payment fields stay null.
        return InvoiceViewData(
            amount = (map?.get("totalDueAmount") as? Double)?.formatCurrency().orDefault(),
            balance = (map?.get("currentBalance") as? Double)?.formatCurrency().orDefault(),
            minimumPayableBalance = (map?.get("minimumPayableBalance") as? Double)?.formatCurrency(),
            minimumPayment = (map?.get("minimumPayment") as? Double)?.formatCurrency(),
            invoiceItem = InvoiceItemOverdue
        )
    }
}
