/*
 * Mirrors a Flow's lifecycle into a MutableStateFlow of ViewState and turns upstream exceptions
 * into error states.
 */
@file:JvmName("ViewStateExtensionsKt")

package com.daldadex.iti.cards.gamification.core.viewstate

import com.daldadex.iti.cards.gamification.presentation.component.error.isNetworkError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Sets no OnSuccess, which leaves publishing results to the collector, and an upstream error ends
 * the returned flow without throwing.
 */
internal fun <T> Flow<T>.asViewState(viewState: MutableStateFlow<ViewState<T>>): Flow<T> =  onStart { viewState.value = ViewState.OnLoading }
    .catch { error ->
        if (error.isNetworkError()) {
            viewState.value = ViewState.OnNetworkError
        } else {
            viewState.value = ViewState.OnError
        }
    }

/**
 * Suspends until the flow completes, each value replaces the state with OnSuccess, and upstream
 * errors end it normally instead of throwing.
 */
internal suspend fun <T> Flow<T>.collectViewState(viewState: MutableStateFlow<ViewState<T>>) {
    onStart { viewState.value = ViewState.OnLoading }
        .catch { error ->
            if (error.isNetworkError()) {
                viewState.value = ViewState.OnNetworkError
            } else {
                viewState.value = ViewState.OnError
            }
        }
        .collect { value -> viewState.value = ViewState.OnSuccess(value) }
}
