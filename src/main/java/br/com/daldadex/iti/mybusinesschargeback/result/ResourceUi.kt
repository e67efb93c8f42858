/*
 * UI state wrapper. Success may hold null data, SuccessCode holds only a nullable code, and
 * Loading and InitialState carry nothing.
 */
package br.com.daldadex.iti.mybusinesschargeback.result

sealed class ResourceUi<out T>() {
    data class Success<out T>(val data: T? = null) : ResourceUi<T>()
    data class SuccessCode<out T>(val code : Int?) : ResourceUi<T>()
    data class Error(val exception: Throwable) : ResourceUi<Nothing>()
    object Loading : ResourceUi<Nothing>()
    object InitialState : ResourceUi<Nothing>()
}
