/*
 * Contract for loading one timeline page from a start key. The page size is optional and defaults
 * to null.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementTimelineResponse

interface StatementTimelineDataSource {
    suspend fun getStatementTimeline(
        startKey: Long?,
        limit: Int? = null
    ): StatementTimelineResponse
}
