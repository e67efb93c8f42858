package com.daldadex.iti.features.consent.data.geolocation.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.geolocation.data.Result

/** The consent failure for a location answer that holds no position. */
internal fun Result.toConsentFailure(): ConsentFailure = when (this) {
    is Result.NotAllowLocationPermission -> ConsentFailure.NoGPSPermission
    is Result.NotAllowTurnOnGPS -> ConsentFailure.NoGPSTurnOn
    else -> ConsentFailure.NoGPSInformation
}
