/*
 * Adapts AutomaticDebitCharonApi to the data layer's AutomaticDebitCharonRemoteSource. Each call
 * is forwarded straight to the matching suspend endpoint, with no mapping, retry or error
 * handling. Any exception from the api therefore reaches the caller unchanged.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote

import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitCharonRemoteSource
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest

class AutomaticDebitCharonRemoteSourceImpl(
    private val api: AutomaticDebitCharonApi
) : AutomaticDebitCharonRemoteSource {

    override suspend fun enableAutomaticDebit(): AutomaticDebitResponse {
        return api.enable()
    }

    /**
     * The request is passed through as it is, so building its content is the caller's job.
     */
    override suspend fun notifyFlowAutomaticDebit(complete: NotifyFlowAutomaticDebitMinimumRequest) {
        api.notifyFlow(complete)
    }

    override suspend fun fetchDetails(): AutomaticDebitDetailResponse {
        return api.getDetails()
    }
}
