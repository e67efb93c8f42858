/*
 * Turns the risk endpoint into a one-shot flow of results, and bridges the biometry SDK's callback
 * into a suspending call that waits for the capture outcome.
 */
package br.com.daldadex.iti.recallfaces.data.repository

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.domain.entity.ErrorType
import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.ErrorType as BioErrorType
import br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsResult
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthenticatorClientRepository(
    private val api: RecallFacesApi,
    private val session: RecallFacesSessionProvider
) {
    /** One risk answer: a PENDING verdict is a PenddingInfo failure, so the caller asks again. */
    fun riskFlow(): Flow<ResultOf<ResultRiskAuthenticator>> = flow {
        // Any exception from the call becomes a Generic failure, so the flow still emits exactly
        // one result.
        val result = try {
            val risk = api.risk(session.getSessionId())
            if (risk.isPending) ResultOf.Failure(ErrorType.PenddingInfo) else ResultOf.Success(risk)
        } catch (ex: Exception) {
            ResultOf.Failure(ErrorType.Generic(ex))
        }
        emit(result)
    }

    /** Waits for the biometry SDK's answer to the capture the screen opened. */
    suspend fun awaitCapture(): ResultOf<String> = suspendCancellableCoroutine { continuation ->
        BioFaceClient.bioResult = object : BiometricsResult {
            // Any result type is passed on as its toString().
            override fun <T> onSuccess(result: T) {
                BioFaceClient.bioResult = null
                // isActive keeps a continuation that was already cancelled from being resumed.
                if (continuation.isActive) continuation.resume(ResultOf.Success(result.toString()))
            }

            override fun onError(errorType: BioErrorType, errorMessage: String) {
                BioFaceClient.bioResult = null
                if (continuation.isActive) {
                    // The SDK's error type and message are joined into one exception message.
                    continuation.resume(ResultOf.Failure(ErrorType.Generic(IllegalStateException("$errorType $errorMessage"))))
                }
            }
        }
        // Cancelling the wait also empties the slot. The slot is one static field, so a second
        // awaitCapture replaces the first one's callback.
        continuation.invokeOnCancellation { BioFaceClient.bioResult = null }
    }
}
