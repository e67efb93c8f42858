/*
 * Contract for sending a due day change to the server and returning its response.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse

interface ChangeDueDayRemoteSource {
    suspend fun changeDueDay(dueDay: Int?): ChangeDueDayResponse
}
