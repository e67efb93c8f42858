/*
 * Exposes the repository's paged charges timeline as a use case, passing the dispatcher to the
 * PagingDataFlowUseCase base.
 */
package br.com.daldadex.iti.mybusiness.domain.statement

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusiness.domain.PagingDataFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetChargesTimelineUseCase(
    private val chargesTimelineRepository: ChargesTimelineRepository,
    coroutineDispatcher: CoroutineDispatcher
) : PagingDataFlowUseCase<StatementSaleVO>(coroutineDispatcher) {

    /**
     * Returns the repository flow as it is, so any filtering, mapping or error handling of pages
     * must happen upstream or downstream.
     */
    override fun loadPagingData(): Flow<PagingData<StatementSaleVO>> =
        chargesTimelineRepository.getChargesTimeline()
}
