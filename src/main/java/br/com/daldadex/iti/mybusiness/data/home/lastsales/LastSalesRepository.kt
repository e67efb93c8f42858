/*
 * Reuses the statement timeline data source for the home's recent sales rather than a call of its
 * own, and wraps it in makeRequestFlow.
 */
package br.com.daldadex.iti.mybusiness.data.home.lastsales

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementTimelineResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The latest sales shown on the home: the first page of the statement timeline.
 */
interface LastSalesRepository {
    fun fetchLastSales(limit: Int): Flow<Result<StatementTimelineResponse>>
}

class LastSalesRepositoryImpl(private val dataSource: StatementTimelineDataSource) : LastSalesRepository {
    /**
     * A null startKey is passed on every call, so each collection asks for the same first page;
     * limit is forwarded as given.
     */
    override fun fetchLastSales(limit: Int) =
        makeRequestFlow { dataSource.getStatementTimeline(startKey = null, limit = limit) }
}
