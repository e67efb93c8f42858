/*
 * Fetches one page of the statement timeline over the network. The start key and limit are
 * converted to strings in a parameter map, and the fetch on MyBusinessApi runs inside makeRequest,
 * whose result is returned as the response.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementTimelineResponse
import br.com.daldadex.iti.mybusiness.presentation.extensions.toLimitString

internal class NetworkStatementTimelineDataSource(
    private val api: MyBusinessApi
) : StatementTimelineDataSource {

    override suspend fun getStatementTimeline(
        startKey: Long?,
        limit: Int?
    ): StatementTimelineResponse {
        return makeRequest(api) {
            fetchStatementTimeline(
                params = mapOf(
                   "start_key" to startKey.toString(),
                   "limit" to limit.toLimitString()
                )
            )
        }
    }
}
