/*
 * Domain contract for changing the due day, where the day may be null.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse

interface ChangeDueDayRepository {
    suspend fun changeDueDay(dueDay: Int?): ChangeDueDayResponse
}
