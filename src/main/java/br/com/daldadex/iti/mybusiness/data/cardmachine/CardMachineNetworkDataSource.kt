/*
 * Network implementation of CardMachineDataSource that fetches the call to action through
 * MyBusinessApi, with the call wrapped in makeRequest.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest

internal class CardMachineNetworkDataSource(private val api: MyBusinessApi) :
    CardMachineDataSource {

    override suspend fun fetchCallToAction(workflow: String): CallToActionResponse {
        return makeRequest(api) {
            // The workflow is sent as the only entry of the query map, under the key "workflow".
            fetchDeepLinks(mapOf("workflow" to workflow))
        }
    }
}
