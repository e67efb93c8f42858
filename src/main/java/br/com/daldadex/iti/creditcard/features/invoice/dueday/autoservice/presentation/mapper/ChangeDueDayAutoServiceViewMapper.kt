/*
 * Converts the due-day change response into the parcelable confirmation view data. Dates are
 * copied exactly as received, and each statement entry is mapped one to one. The object holds no
 * state.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.mapper

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.ChangeDueDayConfirmationViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.StatementsViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.StatementsData

object ChangeDueDayAutoServiceViewMapper {

    /**
     * dueDay becomes its decimal text, so a response day of 5 gives "5". bestTransactionDay is not
     * carried over.
     */
    fun map(response: ChangeDueDayResponse): ChangeDueDayConfirmationViewData {
        return ChangeDueDayConfirmationViewData(
            dueDay = response.dueDay.toString(),
            nextDueDate = response.nextDueDate,
            nextStatementsData = mapStatements(response.nextStatementsData)
        )
    }

    private fun mapStatements(nextStatementsData: List<StatementsData>): List<StatementsViewData> {
        // Keeps the order and size of the list, so an empty list yields an empty list.
        return nextStatementsData.map {
            StatementsViewData(
                dueDate = it.dueDate,
                bestTransactionDate = it.bestTransactionDate
            )
        }
    }
}
