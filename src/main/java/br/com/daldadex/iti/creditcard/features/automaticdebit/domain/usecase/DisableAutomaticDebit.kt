/*
 * Use case that turns automatic debit off by delegating to AutomaticDebitRepository on the
 * dispatcher given to UseCase.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitRepository
import kotlinx.coroutines.CoroutineDispatcher

class DisableAutomaticDebit(
    private val repository: AutomaticDebitRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Any?, Any>(dispatcher) {

    /**
     * The input is ignored, and nothing from the repository is returned, so the result is Unit.
     */
    override suspend fun executeSuspend(input: Any?) {
        repository.disableAutomaticDebit()
    }
}
