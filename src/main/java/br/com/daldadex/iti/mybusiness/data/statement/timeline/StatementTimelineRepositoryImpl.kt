/*
 * Exposes the statement timeline as a paged flow, building a fresh paging source from the shared
 * data source whenever the pager needs one.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import kotlinx.coroutines.flow.Flow

class StatementTimelineRepositoryImpl(
    private val dataSource: StatementTimelineDataSource,
) : StatementTimelineRepository {
    override fun getStatementTimeline(): Flow<PagingData<StatementSaleVO>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        StatementTimelinePagingSourceFactory(dataSource)
    }.flow

    companion object {
        /**
         * Number of items the pager requests per page.
         */
        const val PAGE_SIZE = 10
    }
}
