/*
 * Turns the location SDK's callback-based fetchLocation into a suspend call that resumes once with
 * the coordinates or with a ConsentFailure mapped from the SDK's answer.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import android.content.Context
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocation.core.SDKLocationManager
import br.com.daldadex.iti.geolocation.data.Result
import com.daldadex.iti.core.provider.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the last position without prompting the user, for the fraud checks. */
class GetLocationForFraudRepository @Inject constructor(
    private val sdkLocationManager: SDKLocationManager,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend operator fun invoke(params: Params): ConsentResult<ConsentSuccess.LocationForFraud> =
        suspendCancellableCoroutine { continuation ->
            sdkLocationManager.fetchLocation(params.context) { result ->
                if (!continuation.isActive) return@fetchLocation
                // The isActive check above drops a callback that arrives after cancellation or
                // after a first resume, since resuming twice throws.
                continuation.resume(
                    if (result is Result.LocationSuccess) {
                        // Coordinates are parsed to Double, and text that is not a number becomes
                        // null rather than failing: "-23.5" gives -23.5.
                        ConsentResult.Complete(
                            ConsentSuccess.LocationForFraud(
                                result.latitude.toDoubleOrNull(),
                                result.longitude.toDoubleOrNull()
                            )
                        )
                    } else {
                        // An answer without a position maps through toConsentFailure: permission
                        // denial, GPS refusal, or NoGPSInformation otherwise.
                        ConsentResult.Error(result.toConsentFailure())
                    }
                )
            }
        }

    data class Params(val context: Context)
}
