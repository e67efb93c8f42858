/*
 * Represents an outcome as loading, success with data, or error.
 */
package br.com.daldadex.iti.creditcard.common.presentation

sealed interface State<out T> {
    data class Success<T>(val data: T): State<T>
    /**
     * Open so network and cancelled failures also match as Error.
     */
    open class Error<T>: State<T>
    class Loading<T>: State<T>
    class NetworkError<T>: Error<T>()
    class CancelledError<T>: Error<T>()
}
