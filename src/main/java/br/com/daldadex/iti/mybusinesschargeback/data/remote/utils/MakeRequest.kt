package br.com.daldadex.iti.mybusinesschargeback.data.remote.utils

import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> makeRequest(function: suspend () -> T): T = function()

/** The body of a successful answer (null when it has none); any other answer throws HttpException. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> executeRequest(function: suspend () -> Response<T>): T {
    val response = function()
    if (response.isSuccessful) return response.body() as T
    throw HttpException(response)
}

/** Loading, then the request's answer as Success; a failure reaches the use case's catch. */
fun <T> makeRequestFlow(function: suspend () -> T): Flow<Result<T>> = flow {
    emit(Result.Loading)
    emit(Result.Success(function()))
}
