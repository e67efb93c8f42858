/*
 * Runs suspend data-source calls and shapes their results: a Flow that emits Loading before
 * Success, a Retrofit Response unwrapped to its body or thrown as HttpException, or a map reply
 * checked for its success flag. No function here catches exceptions, so failures reach the caller
 * or the flow's collector.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.utils

import br.com.daldadex.iti.mybusinessmanage.result.Result
import com.google.gson.internal.LinkedTreeMap
import java.net.UnknownServiceException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import retrofit2.HttpException
import retrofit2.Response

fun <T>makeFlowResult(datasource: suspend () -> T): Flow<Result<T>> {
    return channelFlow {
        send(Result.Loading)
        // datasource starts only after Loading is sent; if it throws, Success is never sent and
        // the flow fails with that exception.
        send(Result.Success(datasource()))
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> makeSafeRequest(function: suspend () -> Response<T>): T {
    val response = function()
    // A successful response without a body returns null cast to T.
    if (response.isSuccessful) return response.body() as T
    else throw HttpException(response)
}

suspend fun <T> makeRequest(function: suspend () -> T): T {
    return function()
}

// Accepts only a map response whose "success" entry is the string "true".
suspend fun <T> makeSimulateEJ9Request(function: suspend () -> T): T {
    val response = function()
    if (response !is LinkedTreeMap<*, *>) {
        throw UnknownServiceException(response.toString())
    } else if (!response.containsKey("success")) {
        throw UnknownServiceException(response.toString())
    } else if (response["success"] != "true") {
        throw UnknownServiceException(response.toString())
    }
    return response
}
