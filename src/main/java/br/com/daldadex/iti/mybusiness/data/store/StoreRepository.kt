/*
 * Repository of the store calls: each method wraps one data source call in makeRequestFlow, which
 * gives callers a Flow of Result. The Result of updateStore is typed Void, so only its state tells
 * the outcome.
 */
package br.com.daldadex.iti.mybusiness.data.store

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.store.remote.response.ExistsStoreResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface StoreRepository {
    fun checkStoreExists(): Flow<Result<ExistsStoreResponse>>
    fun updateStore(name: String): Flow<Result<Void>>
}

class StoreRepositoryImpl(private val dataSource: StoreDataSource) : StoreRepository {
    override fun checkStoreExists() = makeRequestFlow { dataSource.fetchStoreExists() }
    override fun updateStore(name: String) = makeRequestFlow { dataSource.updateStore(name) }
}
