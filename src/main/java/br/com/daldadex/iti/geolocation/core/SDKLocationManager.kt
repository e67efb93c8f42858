/*
 * Gives one ComponentActivity a single entry point to LocationAccessService. attach stores the
 * activity and registers the GPS and permission launchers. Call it before requestLocation or
 * requestGpsPermission, because those read the lateinit activity. fetchLocation and
 * hasLocationPermission take their own Context, so they work without attach.
 */
package br.com.daldadex.iti.geolocation.core

import android.content.Context
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import br.com.daldadex.iti.geolocation.data.Result
import br.com.daldadex.iti.geolocation.service.LocationAccessService

class SDKLocationManager private constructor(
    private val applicationId: String = "",
    private val locationAccessService: LocationAccessService = LocationAccessService(),
) {
    /**
     * Reading this before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity

    class Builder {

        fun build(): SDKLocationManager {
            // Always uses the defaults: an empty applicationId and a new LocationAccessService.
            return SDKLocationManager()
        }
    }

    fun attach(activity: ComponentActivity) {
        this.activity = activity

        locationAccessService.registerTurnOnGpsLauncher(activity)
        locationAccessService.registerPermissionsLauncher(activity)
    }

    fun requestLocation(accurate: Boolean, onResult: (Result) -> Unit) {
        locationAccessService.resolveLocation(activity, accurate, onResult)
    }

    fun fetchLocation(context: Context, onResult: (Result) -> Unit) {
        locationAccessService.getLocation(context, onResult)
    }

    fun hasLocationPermission(context: Context): Boolean {
        return locationAccessService.hasPermissions(context)
    }

    fun requestGpsPermission(onResult: (GPSPermissionResult) -> Unit) {
        locationAccessService.askGpsPermissions(activity, onResult)
    }
}
