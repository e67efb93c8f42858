/*
 * Converts an AutomaticDebitResponse into the success activation view data, renaming the statement
 * flags to invoice terms and passing activeFrom through as the debit start date.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper

import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model.AutomaticDebitSuccessActivateViewData
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse

object AutomaticDebitViewMapper {
    fun mapToSuccessActivateViewData(response: AutomaticDebitResponse) =
        AutomaticDebitSuccessActivateViewData(
            invoiceDueIsToday = response.isStatementDueDayIsToday,
            invoiceIsOverdue = response.isStatementInOverDue,
            debitStartDate = response.activeFrom
        )
}
