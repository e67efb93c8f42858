/*
 * Exposes the repository's paged statement timeline as a use case, passing the dispatcher to the
 * PagingDataFlowUseCase base.
 */
package br.com.daldadex.iti.mybusiness.domain.statement

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusiness.domain.PagingDataFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetStatementTimelineUseCase(
    private val statementTimelineRepository: StatementTimelineRepository,
    coroutineDispatcher: CoroutineDispatcher
) : PagingDataFlowUseCase<StatementSaleVO>(coroutineDispatcher) {

    /**
     * Returns the repository flow untouched, so pages arrive exactly as the repository builds
     * them.
     */
    override fun loadPagingData(): Flow<PagingData<StatementSaleVO>> =
        statementTimelineRepository.getStatementTimeline()
}
