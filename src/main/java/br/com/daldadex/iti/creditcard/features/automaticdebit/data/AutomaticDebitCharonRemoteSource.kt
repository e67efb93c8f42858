package br.com.daldadex.iti.creditcard.features.automaticdebit.data

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest

interface AutomaticDebitCharonRemoteSource {
    suspend fun enableAutomaticDebit(): AutomaticDebitResponse
    suspend fun notifyFlowAutomaticDebit(complete: NotifyFlowAutomaticDebitMinimumRequest)
    suspend fun fetchDetails(): AutomaticDebitDetailResponse
}
