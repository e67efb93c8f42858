/*
 * Data source of the consolidated statement. It has one suspend fetch with a nullable answer, and
 * the network implementation delegates that fetch to makeRequest with the api.
 */
package br.com.daldadex.iti.mybusiness.data.statement.consolidated

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses.ConsolidatedResponse

interface ConsolidatedDataSource {
    suspend fun fetchConsolidated(): ConsolidatedResponse?
}

class NetworkConsolidatedDataSource(private val api: MyBusinessApi) : ConsolidatedDataSource {
    override suspend fun fetchConsolidated() = makeRequest(api) { fetchConsolidated() }
}
