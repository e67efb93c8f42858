/*
 * Source of the consolidated statement; NetworkConsolidatedDataSource gets it from MyBusinessApi,
 * wrapping the call in makeSafeRequest.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedResponse

interface ConsolidatedDataSource {
    suspend fun fetchConsolidated(): ConsolidatedResponse
}

class NetworkConsolidatedDataSource(private val api: MyBusinessApi) : ConsolidatedDataSource {
    /**
     * Result type is inferred from makeSafeRequest and must match ConsolidatedResponse.
     */
    override suspend fun fetchConsolidated() = makeSafeRequest { api.fetchConsolidated() }
}
