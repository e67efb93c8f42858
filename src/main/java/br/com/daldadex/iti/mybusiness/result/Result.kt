/*
 * Represents an outcome as loading, success with optional data, or an error.
 */
package br.com.daldadex.iti.mybusiness.result

sealed class Result<out T> {
    data class Success<T>(val data: T? = null) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
