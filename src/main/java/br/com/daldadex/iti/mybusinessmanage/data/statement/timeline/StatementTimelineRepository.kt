package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

import androidx.paging.PagingData

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO

import kotlinx.coroutines.flow.Flow

interface StatementTimelineRepository {

    /**
     * @return [Flow] do fluxo das vendas do extrato de forma paginada.
     * */
    val statementSales: Flow<PagingData<StatementSaleVO>>

}
