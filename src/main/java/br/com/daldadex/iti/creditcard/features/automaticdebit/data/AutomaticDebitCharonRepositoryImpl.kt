package br.com.daldadex.iti.creditcard.features.automaticdebit.data

import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitCharonRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest

class AutomaticDebitCharonRepositoryImpl(
    private val remote: AutomaticDebitCharonRemoteSource
) : AutomaticDebitCharonRepository {
    override suspend fun fetchAutomaticDebit(): AutomaticDebitResponse = remote.enableAutomaticDebit()
    override suspend fun fetchAutomaticDebitDetail(): AutomaticDebitDetailResponse = remote.fetchDetails()
    override suspend fun notifyFlowAutomaticDebitMinimum(request: NotifyFlowAutomaticDebitMinimumRequest): Any =
        remote.notifyFlowAutomaticDebit(request)
}
