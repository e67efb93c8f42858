/*
 * Runs a suspending Retrofit call and turns its outcome into a ResultState, returning thrown
 * Exceptions as ResultError.
 */
package br.com.daldadex.iti.coach.data.remote.request

import br.com.daldadex.iti.coach.data.remote.state.ResultError
import br.com.daldadex.iti.coach.data.remote.state.ResultState
import br.com.daldadex.iti.coach.data.remote.state.ResultSuccess
import br.com.daldadex.iti.coach.extension.getMessageOrDefault
import retrofit2.Response

internal object MakeRequest {

    suspend fun <T : Any> request(function: suspend () -> Response<T>): ResultState<T> {
        return try {
            val response = function()
            val body = response.body()
            // Retrofit leaves body() null for unsuccessful status codes, so those and empty
            // successful bodies both end up here as ResultError.
            return if (body != null) ResultSuccess(body) else ResultError("Body is null")
        } catch (exception: Exception) {
            ResultError(exception.getMessageOrDefault())
        }
    }
}
