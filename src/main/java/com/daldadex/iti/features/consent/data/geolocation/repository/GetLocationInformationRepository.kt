/*
 * Turns the location SDK's callback-based requestLocation into a suspend call, forwarding the
 * accurate flag and resuming once with the position or a mapped ConsentFailure.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocation.core.SDKLocationManager
import br.com.daldadex.iti.geolocation.data.Result
import com.daldadex.iti.core.provider.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the location SDK for the position, with its permission and GPS prompts, on the attached activity. */
class GetLocationInformationRepository @Inject constructor(
    private val sdkLocationManager: SDKLocationManager,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getLocation(params: Params): ConsentResult<ConsentSuccess.LocationSuccess> =
        suspendCancellableCoroutine { continuation ->
            sdkLocationManager.requestLocation(params.accurate) { result ->
                if (!continuation.isActive) return@requestLocation
                // Reached only while the continuation is active, so a late or repeated callback
                // never resumes it a second time.
                continuation.resume(
                    if (result is Result.LocationSuccess) {
                        // Unlike the fraud lookup, latitude and longitude are passed on as the SDK
                        // gives them, without parsing.
                        ConsentResult.Complete(ConsentSuccess.LocationSuccess(result.latitude, result.longitude))
                    } else {
                        ConsentResult.Error(result.toConsentFailure())
                    }
                )
            }
        }

    /**
     * accurate is handed unchanged to the SDK's requestLocation.
     */
    data class Params(val accurate: Boolean)
}
