/*
 * Turns the data source into a Flow of paged statement sales, with pages of ten and no
 * placeholders, loaded by StatementTimelinePagingSourceFactory.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO

import kotlinx.coroutines.flow.Flow

class StatementTimelineRepositoryImpl(
    private val dataSource: StatementTimelineDataSource
) : StatementTimelineRepository {

    /**
     * Each read builds a new Pager, so every returned flow pages independently.
     */
    override val statementSales: Flow<PagingData<StatementSaleVO>>
        get() = Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                StatementTimelinePagingSourceFactory(dataSource)
            }
        ).flow

    companion object
}
