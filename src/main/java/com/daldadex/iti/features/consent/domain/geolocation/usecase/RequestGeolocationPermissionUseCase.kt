/*
 * Asks for geolocation permission by invoking RequestGeolocationPermissionsRepository as a
 * function and returning its GPSPermissionResult unchanged; must be called from a coroutine.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import br.com.daldadex.iti.geolocation.data.GPSPermissionResult

import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository

import javax.inject.Inject

class RequestGeolocationPermissionUseCase @Inject constructor(
    private val requestGeolocationPermissionsRepository: RequestGeolocationPermissionsRepository
) {

    suspend fun requestPermission(): GPSPermissionResult =
        requestGeolocationPermissionsRepository()
}
