/*
 * Use case that forwards a minimum-payment flow request to AutomaticDebitCharonRepository and
 * returns its untyped result.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitCharonRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest
import kotlinx.coroutines.CoroutineDispatcher

class SetNotifyFlowAutomaticDebitMinimum(
    private val repository: AutomaticDebitCharonRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Any?, NotifyFlowAutomaticDebitMinimumRequest>(dispatcher) {

    /**
     * The cast keeps the same nullable type, so a null input reaches the helper unchanged.
     */
    override suspend fun executeSuspend(input: NotifyFlowAutomaticDebitMinimumRequest?): Any? {
        return notifyFlowAutomaticDebitMinimum(input as NotifyFlowAutomaticDebitMinimumRequest?)
    }

    /**
     * With a null input the repository is never called and the result is null; otherwise the
     * repository's Any result is returned.
     */
    protected suspend fun notifyFlowAutomaticDebitMinimum(input: NotifyFlowAutomaticDebitMinimumRequest?): Any? {
        return input?.let { repository.notifyFlowAutomaticDebitMinimum(it) }
    }
}
