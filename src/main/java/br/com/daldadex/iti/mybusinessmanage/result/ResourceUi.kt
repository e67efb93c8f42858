/*
 * Sealed set of UI states: Loading and InitialState are singletons, while Success, SuccessCode and
 * Error carry a nullable payload, code or exception that defaults to null.
 */
package br.com.daldadex.iti.mybusinessmanage.result

import androidx.annotation.Keep

internal sealed class ResourceUi<out T> {
    object Loading : ResourceUi<Nothing>()
    @Keep
    data class Success<out T>(
        val data: T? = null
    ) : ResourceUi<T>()

    @Keep
    @Suppress("UNUSED")
    data class SuccessCode<out T>(val code: Int? = null) : ResourceUi<T>()

    @Keep
    @Suppress("UNUSED")
    data class Error(val exception: Throwable? = null) : ResourceUi<Nothing>()

    object InitialState : ResourceUi<Nothing>()
}
