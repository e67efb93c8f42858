/*
 * Loads a statement timeline page by calling the API's fetchNewSales inside makeSafeRequest,
 * sending startKey and limit as string map entries.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.StatementTimelineResponse
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toApiString

class NetworkStatementTimelineDataSource(
    private val api: MyBusinessApi
) : StatementTimelineDataSource {

    /**
     * The result is whatever makeSafeRequest returns from the fetchNewSales call.
     */
    override suspend fun getStatementTimeline(startKey: Long?, limit: Int?): StatementTimelineResponse =
        makeSafeRequest {
            api.fetchNewSales(
                mapOf(
                    "start_key" to "$startKey",
                    "limit" to limit.toApiString()
                )
            )
        }
}
