/*
 * Checks whether geolocation permissions are held: the caller's Context is rewrapped in
 * CheckGeolocationPermissionsRepository's own Params, and the repository's Boolean is returned
 * unchanged.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import android.content.Context

import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository

import javax.inject.Inject

class CheckGeolocationPermissionsUseCase @Inject constructor(
    private val checkGeolocationPermissionsRepository: CheckGeolocationPermissionsRepository
) {
    fun checkPermissions(
        params: CheckGeolocationPermissionsUseCase.Params
    ): Boolean = checkGeolocationPermissionsRepository.check(
        params = CheckGeolocationPermissionsRepository.Params(context = params.context)
    )

    /**
     * Only the Context is carried through to the repository.
     */
    data class Params(val context: Context)
}
