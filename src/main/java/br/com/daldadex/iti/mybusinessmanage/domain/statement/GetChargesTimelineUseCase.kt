package br.com.daldadex.iti.mybusinessmanage.domain.statement

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.domain.PagingDataFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetChargesTimelineUseCase(
    private val chargesTimelineRepository: ChargesTimelineRepository,
    coroutineDispatcher: CoroutineDispatcher
) : PagingDataFlowUseCase<StatementSaleVO>(coroutineDispatcher) {

    /**
     * Returns the repository's paging flow unchanged; this use case adds no mapping, and the
     * dispatcher only goes to the base class.
     */
    override fun createFlow(): Flow<PagingData<StatementSaleVO>> =
        chargesTimelineRepository.getChargesTimeline()
}
