/*
 * Adapts the repository's paged chargeback timeline to the paging use-case base, which receives
 * the dispatcher; no mapping happens here.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.chargeback

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.ChargebackRepository
import br.com.daldadex.iti.mybusinesschargeback.data.model.TimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.domain.PagingFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ChargebackUseCase(
    private val repository: ChargebackRepository,
    coroutineDispatcher: CoroutineDispatcher
) : PagingFlowUseCase<String, TimelineItemVO>(coroutineDispatcher) {

    /**
     * The string parameter is passed to the repository unchanged, with no validation or
     * conversion, and the repository's flow is returned as is.
     */
    override suspend fun createPagingFlow(parameters: String): Flow<PagingData<TimelineItemVO>> =
        repository.getChargebackPages(parameters)
}
