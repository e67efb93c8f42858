/*
 * Use case that turns automatic debit on and passes the repository's AutomaticDebitResponse back
 * through UseCase.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import kotlinx.coroutines.CoroutineDispatcher

class EnableAutomaticDebit(
    private val repository: AutomaticDebitRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<AutomaticDebitResponse?, Any>(dispatcher) {

    /**
     * The input is ignored; the declared return is nullable, while the repository returns a
     * non-null response.
     */
    override suspend fun executeSuspend(input: Any?): AutomaticDebitResponse? {
        return repository.enableAutomaticDebit()
    }
}
