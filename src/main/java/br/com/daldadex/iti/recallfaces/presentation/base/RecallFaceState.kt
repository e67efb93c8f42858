package br.com.daldadex.iti.recallfaces.presentation.base

import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.recallfaces.utils.RecallFacesError

sealed class RecallFaceState {
    object OnIDLE : RecallFaceState()
    object OnLoading : RecallFaceState()
    /** The SDK's capture screen may open: its answer is awaited. */
    object OnCaptureReady : RecallFaceState()
    /** The SDK gave no capture: the user may try again. */
    object OnCaptureFailed : RecallFaceState()
    /** The capture was uploaded: its risk is checked next. */
    object OnCaptured : RecallFaceState()
    data class OnSuccess(val risk: ResultRiskAuthenticator) : RecallFaceState()
    data class OnError(val error: RecallFacesError) : RecallFaceState()
}
