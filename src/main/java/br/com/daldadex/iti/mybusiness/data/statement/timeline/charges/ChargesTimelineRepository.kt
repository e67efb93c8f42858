/*
 * Contract for exposing the charges timeline as a paged flow of sale items.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import kotlinx.coroutines.flow.Flow

interface ChargesTimelineRepository {
    fun getChargesTimeline(): Flow<PagingData<StatementSaleVO>>
}
