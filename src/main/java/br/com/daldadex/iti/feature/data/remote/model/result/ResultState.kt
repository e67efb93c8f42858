package br.com.daldadex.iti.feature.data.remote.model.result

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

/** The state of a remote call of the consent layer: loading, its data, or the error message. */
sealed class ResultState<out T>

data class ResultSuccess<out T>(val data: T) : ResultState<T>()

data class ResultError(val error: ServerErrorMessage) : ResultState<Nothing>()

data class ResultLoading(val isLoading: Boolean) : ResultState<Nothing>()

/** The data of a success, else null. */
fun <T> ResultState<T>.getDataOrNull(): T? = (this as? ResultSuccess<T>)?.data

/** A success's data turned by [transform]; loading and errors pass unchanged. */
inline fun <T, R> ResultState<T>.mapSuccess(transform: (T) -> R): ResultState<R> = when (this) {
    is ResultSuccess -> ResultSuccess(transform(data))
    is ResultError -> this
    is ResultLoading -> this
}

/** The error's message, else null. */
val ResultState<*>.errorMessage: ServerErrorMessage?
    get() = (this as? ResultError)?.error
