/*
 * Exposes the charges timeline as a flow of paged sale items.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

import androidx.paging.PagingData

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO

import kotlinx.coroutines.flow.Flow

interface ChargesTimelineRepository {

    fun getChargesTimeline(): Flow<PagingData<StatementSaleVO>>

}
