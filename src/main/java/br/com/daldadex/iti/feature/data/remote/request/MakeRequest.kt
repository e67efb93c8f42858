/*
 * Turns a suspending Retrofit call into a Flow that emits exactly one MenuStateRequest. It emits
 * Success with the body, NotModified for an HttpException with status 304, or Error for everything
 * else. The call runs on the dispatcher injected under the "io" qualifier.
 */
package br.com.daldadex.iti.feature.data.remote.request

import br.com.daldadex.iti.feature.data.remote.state.MenuStateRequest
import br.com.daldadex.iti.feature.presentation.MenuComponent
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.Response

object MakeRequest : MenuComponent {

    private val ioDispatcher: CoroutineDispatcher by inject(named("io"))

    suspend fun <T> request(function: suspend () -> Response<T>): Flow<MenuStateRequest<T>> {
        return channelFlow {
            // Any Exception thrown by function is caught and emitted as a state, so the flow ends
            // normally instead of failing.
            try {
                val result = function()
                send(toRequestState(result))
            } catch (e: Exception) {
                send(toErrorState(e))
            }
        }.flowOn(ioDispatcher)
    }

    private fun <T> toErrorState(e: Exception): MenuStateRequest<T> {
        return when (e) {
            is HttpException -> statusCodeToState(e.response?.code)
            else -> MenuStateRequest.Error
        }
    }

    private fun <T> statusCodeToState(code: Int?): MenuStateRequest<T> {
        return when (code) {
            // HTTP 304 Not Modified
            304 -> MenuStateRequest.NotModified
            else -> MenuStateRequest.Error
        }
    }

    private fun <T> toRequestState(it: Response<T>): MenuStateRequest<T> {
        // A 2xx response goes to toSuccessState; any other code, including a 304 returned as a
        // Response rather than thrown, becomes Error.
        return when (it.isSuccessful) {
            true -> toSuccessState(it)
            else -> MenuStateRequest.Error
        }
    }

    private fun <T> toSuccessState(it: Response<T>): MenuStateRequest<T> {
        // A successful response with a null body, such as 204 No Content, yields Error rather than
        // Success.
        val result = it.body()?.let { success -> MenuStateRequest.Success(success) }
        return result ?: MenuStateRequest.Error
    }
}
