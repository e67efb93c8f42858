/*
 * Collects the risk flow and turns each result into a state, a verdict into OnSuccess and a
 * failure into the unexpected-error screen with retry.
 */
package br.com.daldadex.iti.recallfaces.presentation.viewmodels

import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.usecase.AuthenticatorUseCases
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFaceState
import br.com.daldadex.iti.recallfaces.utils.RecallFacesErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/** Waits for the risk verdict of the uploaded capture; [retry] runs again from an error screen. */
internal class RecallFacesCheckRiskHandler(
    private val authenticatorUseCases: AuthenticatorUseCases,
    private val state: MutableStateFlow<RecallFaceState>,
    private val retry: () -> Unit
) {
    suspend fun processRisk() {
        state.value = RecallFaceState.OnLoading
        try {
            // collect suspends while the flow emits, so every emission replaces the state and the
            // call returns only when the flow completes.
            authenticatorUseCases.observeRisk().collect { result ->
                state.value = when (result) {
                    is ResultOf.Success -> RecallFaceState.OnSuccess(result.value)
                    is ResultOf.Failure -> RecallFaceState.OnError(RecallFacesErrorHandler.unexpected(retry))
                }
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so leaving the screen stops the collection instead of
            // showing an error.
            if (ex is CancellationException) throw ex
            // An exception thrown by the flow itself gets the same error screen as a Failure
            // result.
            state.value = RecallFaceState.OnError(RecallFacesErrorHandler.unexpected(retry))
        }
    }
}
