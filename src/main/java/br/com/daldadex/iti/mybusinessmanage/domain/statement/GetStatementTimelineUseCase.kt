package br.com.daldadex.iti.mybusinessmanage.domain.statement

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.domain.PagingDataFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetStatementTimelineUseCase(
    private val statementTimelineRepository: StatementTimelineRepository,
    coroutineDispatcher: CoroutineDispatcher
) : PagingDataFlowUseCase<StatementSaleVO>(coroutineDispatcher) {

    /**
     * Hands back the repository's statement paging flow as is; the dispatcher is only forwarded to
     * the base class.
     */
    override fun createFlow(): Flow<PagingData<StatementSaleVO>> =
        statementTimelineRepository.statementSales
}
