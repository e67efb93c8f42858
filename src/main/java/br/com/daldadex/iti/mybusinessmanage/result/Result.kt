/*
 * Sealed outcome type: Success with nullable data, Error with a required exception, or the
 * singleton Loading.
 */
package br.com.daldadex.iti.mybusinessmanage.result

import androidx.annotation.Keep

sealed class Result<out R> {

    @Keep
    data class Success<out T>(val data: T? = null) : Result<T>()

    @Keep
    @Suppress("UNUSED")
    data class Error(val exception: Throwable) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
