/*
 * Returns the device location only once geolocation consent is settled. Stored consent is read
 * first; on Complete the location is fetched from GetLocationInformationRepository. On
 * ConsentNotFound the consent screen is shown and the fetch runs only if it returns true; any
 * other error is passed back unchanged. Successful fetches are logged at debug level.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import android.util.Log

import androidx.activity.ComponentActivity

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService

import javax.inject.Inject
import javax.inject.Named

class ResolveGeolocationUseCase @Inject constructor(
    private val getGeolocationConsentUseCase: GetGeolocationConsentUseCase,
    private val getLocationInformationRepository: GetLocationInformationRepository,
    private val consentActivityService: ConsentActivityService,
    @Named("feat_geolocation_consent")
    private val consentToggleIsEnable: Boolean
) {
    /**
     * activity hosts the consent screen, accurate is forwarded to the location request, and
     * tagFinality only labels the log line.
     */
    class Params(
        val activity: ComponentActivity,
        val accurate: Boolean,
        val tagFinality: String
    )

    suspend fun getLocation(params: Params): ConsentResult<ConsentSuccess.LocationSuccess> =
        resolveConsentAndReturnLocation(params)

    private suspend fun resolveConsentAndReturnLocation(
        params: Params
    ): ConsentResult<ConsentSuccess.LocationSuccess> = if (!consentToggleIsEnable) {
        /**
         * When the injected feat_geolocation_consent flag is false, consent is never read and
         * every call fails with ConsentTurnedOff.
         */
        turnedOffError()
    } else {
        // With no else branch, this when compiles only because Complete and Error cover every
        // ConsentResult case.
        when (val consentResult = getGeolocationConsentUseCase.getConsent()) {
            is ConsentResult.Complete -> getLocationInformationRepository.getLocation(
                GetLocationInformationRepository.Params(
                    accurate = params.accurate
                )
            )
                .also { logLocationResult(result = it, tagFinality = params.tagFinality) }

            is ConsentResult.Error -> if (consentResult.exception is ConsentFailure.ConsentNotFound) {
                // A missing consent is the only error recovered here, by asking the user.
                resolveConsentNotFound(params = params)
            } else {
                consentResult // << Propaga o erro de qualquer tipo
            }
        }
    }

    private fun turnedOffError(): ConsentResult<Nothing> {
        return ConsentResult.Error(exception = ConsentFailure.ConsentTurnedOff)
    }

    private suspend fun resolveConsentNotFound(
        params: Params
    ): ConsentResult<ConsentSuccess.LocationSuccess> =
        consentActivityService.showConsentScreen(activity = params.activity)
            .takeIf { it }
            ?.run {
                getLocationInformationRepository.getLocation(
                    GetLocationInformationRepository.Params(
                        accurate = params.accurate
                    )
                )
                    .also {
                        logLocationResult(
                            result = it,
                            tagFinality = params.tagFinality
                        )
                    }
            } ?: ConsentResult.Error(exception = ConsentFailure.NotConsented)

    private fun logLocationResult(
        result: ConsentResult<ConsentSuccess.LocationSuccess>,
        tagFinality: String
    ) {
        // Failed fetches are not logged; only a Complete carries lat and lng.
        if (result is ConsentResult.Complete) {
            logLocation(
                tagFinality,
                result.data.lat,
                result.data.lng
            )
        }
    }

    private fun logLocation(tag: String, lat: String, lng: String) {
        // For example tag "checkout", lat "1.0" and lng "2.0" give {tag: checkout, latitude: 1.0,
        // longitude: 2.0}, logged under the class's simple name.
        val logFormat = "{tag: $tag, latitude: $lat, longitude: $lng}"
        Log.d(javaClass.simpleName, logFormat)
    }
}
