/*
 * Runs the capture step by marking the state ready for the SDK screen, suspending until the SDK
 * answers, and then keeping the capture and uploading it with the stored session token and device
 * id. The state moves to OnCaptureReady, then either to OnCaptureFailed, or to OnLoading followed
 * by OnCaptured or OnError. The capture stays in capturedInfo, so a retry can call uploadBiometry
 * alone without capturing again.
 */
package br.com.daldadex.iti.recallfaces.presentation.viewmodels

import br.com.daldadex.iti.recallfaces.domain.dto.BiometricCaptureUploadDTO
import br.com.daldadex.iti.recallfaces.domain.dto.CheckITokenResponse
import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.domain.usecase.AuthenticatorUseCases
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFaceState
import br.com.daldadex.iti.recallfaces.utils.RecallFacesErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Captures the face through the biometry SDK and uploads it; [retry] runs again from an error screen. */
internal class RecallFacesCaptureBiometryHandler(
    private val authenticatorUseCases: AuthenticatorUseCases,
    private val apiUseCases: ApiRecallFacesUseCases,
    private val state: MutableStateFlow<RecallFaceState>,
    private val retry: () -> Unit
) {
    /**
     * The last capture; uploadBiometry returns at once while it is null.
     */
    val capturedInfo = MutableStateFlow<String?>(null)
    /**
     * The last upload's answer, null until an upload succeeds.
     */
    val checkITokenResponse = MutableStateFlow<CheckITokenResponse?>(null)

    /** The risk verdict the flow reached, once the state holds it. */
    val resultRiskAuthenticator: StateFlow<ResultRiskAuthenticator?>
        get() = MutableStateFlow((state.value as? RecallFaceState.OnSuccess)?.risk)

    /**
     * Set by captureBiometry and read by any later uploadBiometry, so they are empty until the
     * first capture.
     */
    private var sessionToken = ""
    private var deviceId = ""

    suspend fun captureBiometry(sessionKey: String, sessionToken: String, deviceId: String) {
        // Stored before anything else, because uploadBiometry reads them from these fields rather
        // than from parameters.
        this.sessionToken = sessionToken
        this.deviceId = deviceId
        // This state makes the screen open the SDK activity, and awaitCapture then suspends until
        // that activity answers.
        state.value = RecallFaceState.OnCaptureReady
        when (val result = authenticatorUseCases.awaitCapture()) {
            is ResultOf.Success -> {
                capturedInfo.value = result.value
                uploadBiometry(sessionKey)
            }
            is ResultOf.Failure -> state.value = RecallFaceState.OnCaptureFailed
        }
    }

    suspend fun uploadBiometry(sessionKey: String) {
        val captured = capturedInfo.value ?: return
        state.value = RecallFaceState.OnLoading
        try {
            checkITokenResponse.value = apiUseCases.uploadBiometryUseCase()
                .execute(BiometricCaptureUploadDTO(sessionKey, sessionToken, captured, deviceId))
            state.value = RecallFaceState.OnCaptured
        } catch (ex: Exception) {
            // Cancellation is rethrown so the coroutine really stops; it is not shown as an upload
            // error.
            if (ex is CancellationException) throw ex
            // The error carries retry, which the error screen's button can run.
            state.value = RecallFaceState.OnError(RecallFacesErrorHandler.unexpected(retry))
        }
    }
}
