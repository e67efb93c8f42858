/*
 * Remote source that wraps the nullable due day in a request body and forwards it to the API,
 * returning the response untouched.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data.ChangeDueDayRemoteSource
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayRequest
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse

class ChangeDueDayRemoteSourceImpl(
    private val api: ChangeDueDayApi
) : ChangeDueDayRemoteSource {
    /**
     * Errors from the API call reach the caller unchanged.
     */
    override suspend fun changeDueDay(dueDay: Int?): ChangeDueDayResponse {
        return api.changeDueDay(body = ChangeDueDayRequest(dueDay))
    }
}
