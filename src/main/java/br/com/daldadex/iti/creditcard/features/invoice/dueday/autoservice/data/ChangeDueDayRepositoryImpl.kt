/*
 * Passes the day, null included, straight to the remote source and returns its response unchanged.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.ChangeDueDayRepository
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse

class ChangeDueDayRepositoryImpl(
    private val remote: ChangeDueDayRemoteSource
) : ChangeDueDayRepository {
    override suspend fun changeDueDay(dueDay: Int?): ChangeDueDayResponse = remote.changeDueDay(dueDay)
}
