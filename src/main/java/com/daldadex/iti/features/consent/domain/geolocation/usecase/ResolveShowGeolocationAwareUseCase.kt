/*
 * Starts GeolocationAwareActivity only when the feat_geo_permission_home toggle is on, the
 * geolocation permissions check fails and default preferences hold no
 * consent_view_geolocation_aware_timestamp key.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import android.content.Context
import android.content.Intent
import com.daldadex.iti.core.extensions.defaultPreferences
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import javax.inject.Inject
import javax.inject.Named

class ResolveShowGeolocationAwareUseCase @Inject constructor(
    private val checkGeolocationPermissionsUseCase: CheckGeolocationPermissionsUseCase,
    @Named("feat_geo_permission_home")
    private val permissionToggleIsEnable: Boolean
) {

    fun showIfNeeded(params: Params) {
        // The && chain short-circuits left to right, so permissions are checked only when the
        // toggle is on, and preferences are read only when permissions are missing.
        if (permissionToggleIsEnable &&
            !checkGeolocationPermissionsUseCase.checkPermissions(CheckGeolocationPermissionsUseCase.Params(params.context)) &&
            !hasSeenGeolocationAware(params.context)
        ) {
            Intent(params.context, GeolocationAwareActivity::class.java).let { intent ->
                params.context.startActivity(intent, null)
            }
        }
    }

    /**
     * Only the key's presence matters here, never its stored value.
     */
    private fun hasSeenGeolocationAware(context: Context) = if (context.defaultPreferences().contains("consent_view_geolocation_aware_timestamp")
    ) true else false

    data class Params(
        val context: Context,
    )
}
