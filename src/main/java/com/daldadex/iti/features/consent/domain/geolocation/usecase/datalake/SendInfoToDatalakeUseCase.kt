/*
 * Reports the outcome of a location-consent check to the data lake through
 * PostConsentDataLakeRepository, but only when the injected feature flag is on. send turns the
 * caller's ConsentResult into a flat ConsentDataLakeRequest: a success contributes coordinates,
 * and an error contributes a status string. buildRequest and mapErrorStatus share four mutable
 * fields. buildRequest clears them first, and mapErrorStatus may then overwrite hasLocation.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentDataLakeRequest
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository
import javax.inject.Inject
import javax.inject.Named

class SendInfoToDatalakeUseCase @Inject constructor(
        private val postRepository: PostConsentDataLakeRepository,
        @Named("feat_consent_location_lake")
        private val sendToDatalakeEnabled: Boolean
) {

    /**
     * Working values for one request. They live on the instance, so each buildRequest call
     * overwrites the previous call's values.
     */
    private var hasLocation = false
    private var status = ""
    private var latitude = ""
    private var longitude = ""

    suspend fun send(params: Params) {
        // When the flag is false, nothing is built and the repository is never called.
        if (sendToDatalakeEnabled) {
            postRepository.postConsentData(
                    PostConsentDataLakeRepository.Params(
                            clientId = params.clientId,
                            dataLakeRequest = buildRequest(
                                    params.tagFinality,
                                    params.result,
                                    params.originEventType
                            )
                    )
            )
        }
    }

    private fun buildRequest(
        tagFinality: String,
        result: ConsentResult<Any>,
        originEventType: String
    ): ConsentDataLakeRequest {
        // Clearing first stops coordinates or a status from an earlier call reaching this request.
        // It also makes false the default has_location for every branch that does not set it.
        hasLocation = false
        status = ""
        latitude = ""
        longitude = ""
        when (result) {
            is ConsentResult.Complete<*> -> {
                // LocationSuccess fills both coordinates and has_location true. LocationForFraud
                // fills the coordinates but leaves has_location false. Any other payload sends
                // empty coordinates and an empty status.
                when (val data = result.data) {
                    is ConsentSuccess.LocationSuccess -> {
                        hasLocation = true
                        latitude = data.lat
                        longitude = data.lng
                    }
                    is ConsentSuccess.LocationForFraud -> {
                        latitude = data.latitude.toString()
                        longitude = data.longitude.toString()
                    }
                }
            }
            is ConsentResult.Error -> status = mapErrorStatus(result)
        }

        return ConsentDataLakeRequest(
            tag_finality = tagFinality,
            latitude = latitude,
            longitude = longitude,
            status = status,
            has_location = hasLocation,
            origin_event_type = originEventType
        )
    }

    /**
     * Runs after the reset in buildRequest, so its hasLocation writes are the final value. For
     * example, NoGPSTurnOn yields status "no_gps_turn_on", has_location true and empty
     * coordinates. Unlisted failures fall back to "consent_error".
     */
    private fun mapErrorStatus(e: ConsentResult.Error) =
        when (e.exception) {
            is ConsentFailure.ConsentNotFound -> "consent_not_found"
            is ConsentFailure.ConsentTurnedOff -> "consent_turned_off"
            is ConsentFailure.NotConsented -> {
                hasLocation = false
                "not_consented"
            }
            is ConsentFailure.ConsentError -> "consent_error"
            is ConsentFailure.NoGPSPermission -> {
                hasLocation = true
                "no_gps_permission"
            }
            is ConsentFailure.NoGPSTurnOn -> {
                hasLocation = true
                "no_gps_turn_on"
            }
            is ConsentFailure.NoGPSInformation -> {
                hasLocation = true
                "no_gps_information"
            }
            is ConsentFailure.SDKInitializationFailure -> "sdk_initialization_failure"
            else -> "consent_error"
        }

    companion object

    /**
     * Everything send needs: the client id for the repository call plus the three values copied
     * into the request.
     */
    data class Params(
            val clientId: String,
            val tagFinality: String,
            val result: ConsentResult<Any>,
            val originEventType: String
    )
}
