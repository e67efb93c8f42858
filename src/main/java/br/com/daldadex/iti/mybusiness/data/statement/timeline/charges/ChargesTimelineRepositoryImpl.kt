/*
 * Builds a paged stream of charge timeline entries for the UI by wrapping the data source in a
 * Paging 3 Pager. Each refresh gets a fresh paging source over the same data source.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import kotlinx.coroutines.flow.Flow

class ChargesTimelineRepositoryImpl(
    private val dataSource: ChargesTimelineDataSource
) : ChargesTimelineRepository {

    override fun getChargesTimeline(): Flow<PagingData<StatementSaleVO>> {
        // Ten items per page with no placeholders, so the list grows only as pages arrive and does
        // not reserve slots for items not yet loaded.
        val config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)
        return Pager(
            config,
            pagingSourceFactory = { ChargesTimelinePagingSourceFactory(dataSource) }
        ).flow
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
