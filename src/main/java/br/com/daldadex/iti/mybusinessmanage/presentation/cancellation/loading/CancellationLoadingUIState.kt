/*
 * Closed set of states the cancellation loading screen can show; only Error carries data, the
 * exception behind the failure.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading

sealed class CancellationLoadingUIState {

    object Simulate : CancellationLoadingUIState()
    object InitialState : CancellationLoadingUIState()
    object Success : CancellationLoadingUIState()
    object Loading : CancellationLoadingUIState()
    data class Error(val exception: Throwable) : CancellationLoadingUIState()
}
