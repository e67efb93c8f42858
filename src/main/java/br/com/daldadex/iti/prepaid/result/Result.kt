/*
 * Represents a load as idle, in progress, succeeded with data, or failed with a throwable.
 */
package br.com.daldadex.iti.prepaid.result

sealed class Result<out T> {
    object Idle : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T): Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
