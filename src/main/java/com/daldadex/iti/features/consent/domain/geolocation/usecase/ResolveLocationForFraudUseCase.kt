/*
 * Produces a fraud-check location as a LocationForFraud pair of nullable coordinates, picking one
 * of two repositories by the showPermissionAsNeeded flag. One path asks the location-information
 * repository for a fix with accurate = false and parses its string lat/lng into doubles. The other
 * path passes the Context to the fraud-location repository and returns its LocationForFraud as is.
 * On both paths an Error result becomes a pair of nulls, not an exception.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import android.content.Context
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository
import javax.inject.Inject

class ResolveLocationForFraudUseCase @Inject constructor(
    private val locationForFraudRepository: GetLocationForFraudRepository,
    private val locationInformationRepository: GetLocationInformationRepository
) {
    suspend fun resolveLocation(params: Params): ConsentSuccess.LocationForFraud {
        // When true, the Context in params is ignored; only the false branch hands it to a
        // repository.
        return if (params.showPermissionAsNeeded) {
            getLocationWithRequestPermission()
        } else {
            getLocationWithoutRequestPermission(params.context)
        }
    }

    private suspend fun getLocationWithRequestPermission(): ConsentSuccess.LocationForFraud {
        val params = GetLocationInformationRepository.Params(accurate = false)
        return locationInformationRepository.getLocation(params = params).let { result ->
            when (result) {
                is ConsentResult.Complete -> {
                    val lat = (result.data as ConsentSuccess.LocationSuccess).lat.toDoubleOrNull()
                    val lng = (result.data as ConsentSuccess.LocationSuccess).lng.toDoubleOrNull()
                    ConsentSuccess.LocationForFraud(lat, lng)
                }
                is ConsentResult.Error -> ConsentSuccess.LocationForFraud(null, null)
            }
        }
    }

    private suspend fun getLocationWithoutRequestPermission(context: Context): ConsentSuccess.LocationForFraud {
        val params = GetLocationForFraudRepository.Params(context = context)
        return locationForFraudRepository(params = params).let { result ->
            when (result) {
                is ConsentResult.Complete -> { result.data as ConsentSuccess.LocationForFraud}
                is ConsentResult.Error -> ConsentSuccess.LocationForFraud(null, null)
            }
        }
    }

    data class Params(
        val context: Context,
        val showPermissionAsNeeded: Boolean
    )
}
