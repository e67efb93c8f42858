package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import com.daldadex.iti.core.extensions.isNetworkError

/**
 * The state of a limit request: not started, running, done with its data, or failed.
 */
sealed class LimitState<T> {
    class Init<T> : LimitState<T>()
    class Loading<T> : LimitState<T>()
    data class Success<T>(val data: T) : LimitState<T>()
    class NetworkError<T> : LimitState<T>()
    data class Error<T>(val error: Throwable) : LimitState<T>()
}

fun <T> Throwable.toLimitState(): LimitState<T> =
    if (isNetworkError()) LimitState.NetworkError() else LimitState.Error(this)
