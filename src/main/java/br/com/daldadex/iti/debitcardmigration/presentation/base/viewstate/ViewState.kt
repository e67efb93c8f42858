/*
 * Models an async result as loaded data, an error, or loading. Because T is covariant, the single
 * OnLoading object fits any ViewState of T.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate

sealed class ViewState<out T> {

    data class OnSuccess<T>(val data: T) : ViewState<T>()

    data class OnError<T>(val throwable: Throwable) : ViewState<T>()

    object OnLoading : ViewState<Nothing>()
}
