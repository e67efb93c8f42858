/*
 * Fetches the credit card proposal status from the repository, converts the response with toBO,
 * and emits the converted result once through a cold flow whose work runs on the injected
 * dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.model.response.toBO
import br.com.daldadex.iti.managecards.data.repository.ManageCardsRepository
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCreditCardProposalStatusUseCase(
    private val repository: ManageCardsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getProposalStatus(): Flow<CreditCardProposalStatusBO> {
        return flow {
            val statusResponse = repository.getCreditCardProposalStatus()
            // The conversion happens inside the flow, so it also runs on the dispatcher. Any
            // exception from the fetch or the conversion reaches the collector, not the caller of
            // this method.
            val statusBO = statusResponse.toBO()
            emit(statusBO)
        }.flowOn(dispatcher)
    }
}
