/*
 * Contract for loading a page of the statement timeline, where limit defaults to null when
 * omitted.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.StatementTimelineResponse

interface StatementTimelineDataSource {
    suspend fun getStatementTimeline(startKey: Long?, limit: Int? = null): StatementTimelineResponse
}
