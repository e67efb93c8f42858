/*
 * Runs two Android flows for location access. resolveLocation has TurnOnGPSResolver check the
 * location settings, then checks or requests GPS permission and hands off to a LocationResolver.
 * askGpsPermissions only requests permission and reports a GPSPermissionResult. Both launchers
 * must be registered from the activity before either flow starts, because the lateinit launchers
 * are read there. The two flows share one permission launcher and the activity field, and
 * isLocationRequest, set by whichever flow started last, decides which branch gets a permission
 * result.
 */
package br.com.daldadex.iti.geolocation.service

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import br.com.daldadex.iti.geolocation.data.Result
import br.com.daldadex.iti.geolocation.extension.hasActivityGpsPermissions
import br.com.daldadex.iti.geolocation.extension.hasGpsPermissions
import br.com.daldadex.iti.geolocation.extension.requestGpsPermissions
import br.com.daldadex.iti.geolocation.resolver.LocationResolver
import br.com.daldadex.iti.geolocation.resolver.TurnOnGPSResolver

class LocationAccessService {

    /**
     * Set by registerTurnOnGpsLauncher; its result either goes on to the permission step or
     * reports NotAllowTurnOnGPS.
     */
    private lateinit var activityResultContract: ActivityResultLauncher<IntentSenderRequest>
    private var resultCallback: ((Result) -> Unit)? = null
    private lateinit var locationResolver: LocationResolver
    private var accurate: Boolean = false
    /**
     * Shared by both flows and replaced by each call; permission checks made on results use this
     * activity.
     */
    private var activity: ComponentActivity? = null

    //Fluxo de geolocalização padrão do sistema
    fun resolveLocation(activity: ComponentActivity, accurate: Boolean, onResult: (Result) -> Unit) {
        // Set before anything is launched, so a later permission result is routed by
        // handleGpsPermission to the location flow.
        isLocationRequest = true
        this.activity = activity
        this.accurate = accurate
        resultCallback = onResult
        // Built now but only resolved once permission is confirmed; it keeps the activity,
        // accuracy flag and callback given to this call.
        locationResolver = LocationResolver(this.activity, this.accurate, resultCallback)
        TurnOnGPSResolver(
            activity = this.activity, activityResultContract, resultCallback
        ) {
            handleLocationPermission(false)
        }.checkLocationSettings2()
    }

    fun getLocation(context: Context?, onResult: (Result) -> Unit) {
        if (context.hasGpsPermissions()) {
            // A separate resolver is used so the one set by resolveLocation stays in place.
            LocationResolver(context, false, onResult).resolve()
        } else {
            // Without permission nothing is requested; the caller gets NoGPSLocation at once.
            onResult.invoke(Result.NoGPSLocation)
        }
    }

    // Funcionalidade para pedir permissão de GPS fora do fluxo de geolocalização
    private lateinit var requestGPSPermissionContract: ActivityResultLauncher<Array<String>>
    private var gpsPermissionCallback: ((GPSPermissionResult) -> Unit)? = null
    private var isLocationRequest = false

    fun hasPermissions(context: Context?) : Boolean {
       return context.hasGpsPermissions()
    }

    fun askGpsPermissions(activity: ComponentActivity, onResult: (GPSPermissionResult) -> Unit) {
        this.activity = activity
        // Marks the coming permission result for the standalone branch of handleGpsPermission.
        isLocationRequest = false
        gpsPermissionCallback = onResult
        requestGPSPermissionContract.requestGpsPermissions()
    }

    /**
     * alreadyAsked is true only after the permission dialog has returned; a permission still
     * missing then is reported as NotAllowLocationPermission instead of asking again in a loop.
     */
    private fun handleLocationPermission(alreadyAsked: Boolean) {
        when {
            activity.hasGpsPermissions() -> locationResolver.resolve()
            alreadyAsked -> resultCallback?.invoke(Result.NotAllowLocationPermission)
            else -> requestGPSPermissionContract.requestGpsPermissions()
        }
    }

    fun registerTurnOnGpsLauncher(activity: ComponentActivity) {
        activityResultContract = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> handleLocationPermission(false)
                // Any other result code produces no callback.
                Activity.RESULT_CANCELED -> resultCallback?.invoke(Result.NotAllowTurnOnGPS)
            }
        }
    }

    fun registerPermissionsLauncher(activity: ComponentActivity) {
        requestGPSPermissionContract = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            handleGpsPermission()
        }
    }

    private fun handleGpsPermission() {
        if (isLocationRequest) {
            handleLocationPermission(true)
        } else
            when {
                activity.hasGpsPermissions() -> gpsPermissionCallback?.invoke(GPSPermissionResult.Granted)
                // Below Android 6.0 (API 23) there are no runtime permission prompts, so a missing
                // permission counts as Denied; otherwise hasActivityGpsPermissions picks Denied
                // over NotAsk.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.hasActivityGpsPermissions() -> gpsPermissionCallback?.invoke(
                    GPSPermissionResult.Denied
                )
                else -> gpsPermissionCallback?.invoke(GPSPermissionResult.NotAsk)
            }
    }
}
