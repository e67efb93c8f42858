/*
 * Checks the device location settings against a high-accuracy request and a balanced-power
 * request. If they are met, it calls onGPSResolved. If the user can fix them, it opens the system
 * dialog through the given launcher, and the launcher's owner handles that result. If the settings
 * cannot change, or the dialog fails to launch, it reports NotAllowTurnOnGPS.
 */
package br.com.daldadex.iti.geolocation.resolver

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import br.com.daldadex.iti.geolocation.data.Result
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task

class TurnOnGPSResolver(
    private val activity: ComponentActivity?,
    private val activityResultContract: ActivityResultLauncher<IntentSenderRequest>,
    private val onResult: ((Result) -> Unit)?,
    private val onGPSResolved: () -> Unit
) {

    /**
     * Both requests are added to the settings check, so the device must support each priority.
     */
    private val highAccuracyRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    private val balancedRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

    /**
     * getResult rethrows a failed task as ApiException. A null activity gives no task, so nothing
     * is called.
     */
    fun checkLocationSettings2() = createSettingsTask()?.addOnCompleteListener {
        try {
            it.getResult(ApiException::class.java)
            onGPSResolved()
        } catch (e: ApiException) {
            handleApiException(e)
        }
    }

    private fun handleApiException(e: ApiException) {
        // Any other status code produces no callback.
        when (e.statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    (e as? ResolvableApiException)?.let {
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(it.resolution).build()
                        activityResultContract.launch(intentSenderRequest)
                    }
                } catch (exception: Exception) {
                    // An exception while building or launching the dialog becomes
                    // NotAllowTurnOnGPS.
                    onResult?.invoke(Result.NotAllowTurnOnGPS)
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                onResult?.invoke(Result.NotAllowTurnOnGPS)
            }
        }
    }

    private fun createSettingsTask(): Task<LocationSettingsResponse>? = activity?.let {
        LocationServices.getSettingsClient(it)
            .checkLocationSettings(createSettingsRequestBuilder().build())
    }

    /**
     * A new builder is made for each check, and it reuses the two request fields.
     */
    private fun createSettingsRequestBuilder(): LocationSettingsRequest.Builder =
        LocationSettingsRequest.Builder()
            .addLocationRequest(highAccuracyRequest)
            .addLocationRequest(balancedRequest)
}
