/*
 * Turns a biometric id into a FacialBiometryResult in two steps. initFacialBiometryModule rejects
 * a missing id and then calls initAuthentication. initAuthentication sends the tracker page,
 * suspends until the liveness engine reports its initialization outcome, and maps that outcome to
 * Success or Failure.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util

import android.content.Context
import app.face.compare.FaceLivenessImpl
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data.TrackerRepository
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.exceptions.BiometricsException
import com.aware.face_liveness.api.FaceLiveness
import com.aware.face_liveness.api.exceptions.FaceLivenessException
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts a facial biometry authentication: sends the flow's tracker page and initializes the
 * liveness engine (face-liveness); the authentication is ready once the engine is.
 */
class FacialBiometryServiceImpl(private val trackerRepository: TrackerRepository) : FacialBiometryService {

    override suspend fun initFacialBiometryModule(
        context: Context,
        biometricId: String?,
        tracker: List<String>
    ): FacialBiometryResult {
        // A null or empty id fails with InvalidBiometricsException at once, so no tracker page is
        // sent and the engine is never initialized.
        if (biometricId.isNullOrEmpty()) {
            return FacialBiometryResult.Failure(BiometricsException.InvalidBiometricsException)
        }
        // Each call passes a fresh random UUID string as the session key.
        return initAuthentication(context, biometricId, tracker, UUID.randomUUID().toString())
    }

    override suspend fun initAuthentication(
        context: Context,
        biometricId: String,
        trackerInit: List<String>,
        sessionKey: String
    ): FacialBiometryResult {
        // The page is sent before initialization, so it goes out whether or not the engine then
        // starts.
        trackerRepository.sendPage(trackerInit)
        val error = try {
            // The coroutine is suspended until the engine's initialize callback resumes it with
            // its InitializationError.
            suspendCancellableCoroutine { continuation ->
                FaceLivenessImpl(context).initialize { continuation.resume(it) }
            }
        } catch (e: FaceLivenessException) {
            // A FaceLivenessException thrown while building or initializing the engine is turned
            // into INTERNAL_INIT_ERROR, so it ends as a Failure below and does not propagate.
            FaceLiveness.InitializationError.INTERNAL_INIT_ERROR
        }
        // Only NO_ERROR counts as ready; the returned Success carries the biometric id as its
        // authentication id.
        return if (error == FaceLiveness.InitializationError.NO_ERROR) {
            FacialBiometryResult.Success(biometricId)
        } else {
            FacialBiometryResult.Failure(BiometricsException.FailureAuthBiometricsException)
        }
    }
}
