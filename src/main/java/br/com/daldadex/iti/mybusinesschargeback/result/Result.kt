/*
 * Three-state result: Success with optional data, Error holding a Throwable, or the payload-free
 * Loading singleton.
 */
package br.com.daldadex.iti.mybusinesschargeback.result

sealed class Result<out R> {
    data class Success<out T>(val data: T? = null) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
