package br.com.daldadex.iti.feature.data.remote.helper.model

import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorBO

/** The state of a remote call of the open banking hub: loading, its data, or the hub's error. */
sealed class ResultState<out T>

data class ResultSuccess<out T>(val data: T) : ResultState<T>()

data class ResultError(val error: OpenBankingHubCustomErrorBO) : ResultState<Nothing>()

data class ResultLoading(val isLoading: Boolean) : ResultState<Nothing>()

/** A success's data turned by [transform]; loading and errors pass unchanged. */
inline fun <T, R> ResultState<T>.mapResult(transform: (T) -> R): ResultState<R> = when (this) {
    is ResultSuccess -> ResultSuccess(transform(data))
    is ResultError -> this
    is ResultLoading -> this
}
