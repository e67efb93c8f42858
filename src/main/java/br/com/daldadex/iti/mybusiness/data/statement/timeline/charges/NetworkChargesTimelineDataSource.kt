/*
 * Fetches one page of the charges timeline from the remote API, sending the paging key as the
 * start_key parameter through the shared makeRequest helper.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.ChargesTimelineResponse

class NetworkChargesTimelineDataSource(
    private val api: MyBusinessApi
) : ChargesTimelineDataSource {

    override suspend fun loadCharges(startKey: Long?): ChargesTimelineResponse {
        var response = makeRequest(api) {
            // A null startKey is sent as the text "null", because Kotlin's toString on a null
            // receiver returns that string.
            fetchChargesTimeline(mapOf("start_key" to startKey.toString()))
        }

        return response;
    }
}
