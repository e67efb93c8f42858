/*
 * Builds the paged charges timeline with pages of ten items and no placeholders. The factory
 * lambda creates a new paging source whenever one is needed, so each one starts with an empty
 * params cache.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO

import kotlinx.coroutines.flow.Flow

class ChargesTimelineRepositoryImpl(
    private val dataSource: ChargesTimelineDataSource
) : ChargesTimelineRepository {

    override fun getChargesTimeline(): Flow<PagingData<StatementSaleVO>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { ChargesTimelinePagingSourceFactory(dataSource) }
        ).flow
    }

    companion object
}
