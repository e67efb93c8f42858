/*
 * Sealed outcome: success with data, error with an exception, or a Loading singleton that fits any
 * result type.
 */
package br.com.daldadex.sdk.auth_bio.common

sealed class UseCaseResult<out R> {

    class Success<out T>(val data: T) : UseCaseResult<T>()
    class Error<out T>(val message: Exception) : UseCaseResult<T>()
    object Loading : UseCaseResult<Nothing>()
}
