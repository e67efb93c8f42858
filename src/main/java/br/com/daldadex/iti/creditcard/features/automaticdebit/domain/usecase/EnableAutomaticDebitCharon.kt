/*
 * Use case that reads the automatic debit state through AutomaticDebitCharonRepository and returns
 * it as an AutomaticDebitResponse.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitCharonRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import kotlinx.coroutines.CoroutineDispatcher

class EnableAutomaticDebitCharon(
    private val repository: AutomaticDebitCharonRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<AutomaticDebitResponse?, Any>(dispatcher) {

    /**
     * This calls fetchAutomaticDebit, not any enable call; the input is unused.
     */
    override suspend fun executeSuspend(input: Any?): AutomaticDebitResponse? {
        return repository.fetchAutomaticDebit()
    }
}
