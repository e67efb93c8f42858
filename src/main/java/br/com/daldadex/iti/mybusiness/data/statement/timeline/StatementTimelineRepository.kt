/*
 * Exposes the statement timeline as a Flow of paged sales, collected page by page.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import kotlinx.coroutines.flow.Flow

interface StatementTimelineRepository {
    fun getStatementTimeline(): Flow<PagingData<StatementSaleVO>>
}
