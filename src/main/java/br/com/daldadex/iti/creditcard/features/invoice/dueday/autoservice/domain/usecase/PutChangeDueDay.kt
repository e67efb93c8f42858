/*
 * Sends the chosen due day to the repository, and hands the dispatcher to the UseCase base class.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.ChangeDueDayRepository
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Moves the card's due day to the given day.
 */
class PutChangeDueDay(
    private val repository: ChangeDueDayRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<ChangeDueDayResponse, Int>(dispatcher) {
    /**
     * params is nullable in the base signature and is passed on unchecked, null included.
     */
    override suspend fun executeSuspend(params: Int?): ChangeDueDayResponse = repository.changeDueDay(params)
}
