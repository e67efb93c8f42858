package br.com.daldadex.iti.feature.data.remote.repository

import br.com.daldadex.iti.feature.data.remote.request.MakeRequest
import br.com.daldadex.iti.feature.data.remote.state.MenuStateRequest
import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import retrofit2.Response

/**
 * Requests the content and emits it: the server's answer on success, [getNoHeader] when the server
 * answers 304 (not modified), [getFallbackHeader] on any error. Emits nothing when that value is null.
 */
abstract class BaseRepository<ID, T : Any> : Repository<ID, Flow<T>> {

    abstract suspend fun requestHeader(id: ID): Response<T>

    abstract fun getFallbackHeader(): T?

    abstract fun getNoHeader(): T?

    override suspend fun invoke(params: ID): Flow<T> =
        MakeRequest.request { requestHeader(params) }.mapNotNull { state ->
            when (state) {
                is MenuStateRequest.Success -> state.data
                MenuStateRequest.NotModified -> getNoHeader()
                MenuStateRequest.Error -> getFallbackHeader()
            }
        }
}
