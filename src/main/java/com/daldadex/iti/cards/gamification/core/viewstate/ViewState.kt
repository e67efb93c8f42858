/*
 * Describes a load as in progress, succeeded with data, or failed by network or otherwise.
 */
package com.daldadex.iti.cards.gamification.core.viewstate

sealed class ViewState<out T> {
    data class OnSuccess<out T>(val data: T): ViewState<T>()
    object OnError: ViewState<Nothing>()
    object OnLoading: ViewState<Nothing>()
    object OnNetworkError: ViewState<Nothing>()
}
