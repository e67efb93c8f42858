package br.com.daldadex.iti.mybusiness.data.remote.utils

import br.com.daldadex.iti.mybusiness.result.Result
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs [request] on [api]: the body of a successful answer (null for an empty one), else an HttpException
 * that carries the answer with its error body.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <A, T> makeRequest(api: A, request: suspend A.() -> Response<T>): T {
    val response = api.request()
    if (response.isSuccessful) return response.body() as T
    throw HttpException(response.raw().newBuilder().body(response.errorBody()).build())
}

/** Loading, then the result of [datasource]; a failure ends the flow with its exception. */
fun <T> makeRequestFlow(datasource: suspend () -> T?): Flow<Result<T>> = flow {
    emit(Result.Loading)
    emit(Result.Success(datasource()))
}
