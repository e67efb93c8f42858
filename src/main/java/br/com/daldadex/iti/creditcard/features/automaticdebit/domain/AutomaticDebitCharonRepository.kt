/*
 * Suspending calls that read the automatic debit state and its detail and send the minimum-payment
 * flow notification; the Charon use cases depend on this contract.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest

interface AutomaticDebitCharonRepository {
    suspend fun fetchAutomaticDebit(): AutomaticDebitResponse
    suspend fun fetchAutomaticDebitDetail(): AutomaticDebitDetailResponse
    /**
     * The result type is Any, so callers receive whatever the implementation returns.
     */
    suspend fun notifyFlowAutomaticDebitMinimum(request: NotifyFlowAutomaticDebitMinimumRequest): Any
}
