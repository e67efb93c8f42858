/*
 * Returns at once whether location permission is granted, delegating the check to the location SDK
 * with the context the caller passes in Params.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import android.content.Context
import br.com.daldadex.iti.geolocation.core.SDKLocationManager
import javax.inject.Inject

class CheckGeolocationPermissionsRepository @Inject constructor(
    private val sdkLocationManager: SDKLocationManager
) {

    fun check(params: Params): Boolean = sdkLocationManager.hasLocationPermission(params.context)

    data class Params(val context: Context)
}
