package com.daldadex.iti.cards.concession.core.viewstate

import com.daldadex.iti.cards.concession.presentation.component.error.isNetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

sealed class ViewState<out T> {
    data class OnSuccess<out T>(val data: T) : ViewState<T>()
    object OnError : ViewState<Nothing>()
    object OnLoading : ViewState<Nothing>()
    object OnNetworkError : ViewState<Nothing>()
}

/**
 * Posts OnLoading when the flow starts and OnNetworkError or OnError when it fails; the values go on
 * to the collector.
 */
fun <T> Flow<T>.toViewStateFlow(viewState: MutableStateFlow<ViewState<T>>): Flow<T> =
    onStart { viewState.value = ViewState.OnLoading }
        .catch { error ->
            viewState.value = if (error.isNetworkError()) ViewState.OnNetworkError else ViewState.OnError
        }
