/*
 * Data source of the store calls: one call fetches whether a store exists, and the other sends a
 * new trade name. The network implementation runs both through makeRequest with the api.
 */
package br.com.daldadex.iti.mybusiness.data.store

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.store.remote.request.StoreRequest
import br.com.daldadex.iti.mybusiness.data.store.remote.response.ExistsStoreResponse

interface StoreDataSource {
    suspend fun fetchStoreExists(): ExistsStoreResponse?
    suspend fun updateStore(name: String): Void?
}

class NetworkStoreDataSource(private val api: MyBusinessApi) : StoreDataSource {
    override suspend fun fetchStoreExists() = makeRequest(api) { fetchStoreExists() }
    /**
     * Wraps the name in StoreRequest before the call; the Void? answer has no instance, so it is
     * null and carries no data.
     */
    override suspend fun updateStore(name: String) = makeRequest(api) { updateTradeName(StoreRequest(name)) }
}
