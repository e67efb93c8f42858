/*
 * Gets a single location through the fused location provider and reports it as a Result. If
 * accurate is set, it starts high-accuracy updates and removes them after the first callback.
 * Otherwise it reads the cached last location.
 */
package br.com.daldadex.iti.geolocation.resolver

import android.annotation.SuppressLint
import android.content.Context
import br.com.daldadex.iti.geolocation.data.Result
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationResolver(
    private val context: Context?,
    private val accurate: Boolean,
    private val onResult: ((Result) -> Unit)?
) {
    /**
     * Each call starts a new request, and each one reports through the same onResult.
     */
    fun resolve() {
        if (accurate) requestLocationUpdates() else requestLastLocation()
    }

    /**
     * A null context gives no client, so nothing is requested and onResult is never called.
     */
    private fun getFusedClient() = context?.let {
        LocationServices.getFusedLocationProviderClient(it)
    }

    /**
     * The caller must check permission first. Without it, the request fails with no Result.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // Only success is listened for. A null cached location becomes NoGPSLocation, and a failed
        // task never reaches onResult.
        getFusedClient()?.lastLocation?.addOnSuccessListener {
            it?.also { location ->
                onResult?.invoke(Result.LocationSuccess(location.latitude.toString(), location.longitude.toString()))
            } ?: onResult?.invoke(Result.NoGPSLocation)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val client = getFusedClient()

        val locationRequest = LocationRequest.create().apply {
            // Both intervals are in milliseconds.
            interval = 100
            fastestInterval = 500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // A null Looper makes callbacks arrive on the calling thread, which needs a Looper.
        client?.requestLocationUpdates(locationRequest, createLocationCallback(client), null)
    }

    // Delivers a single location result, then stops the updates.
    private fun createLocationCallback(
        client: FusedLocationProviderClient
    ): LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a location maps to NoGPSLocation; either way updates are removed afterwards.
            locationResult.lastLocation?.run {
                onResult?.invoke(
                    Result.LocationSuccess(
                        latitude.toString(),
                        longitude.toString()
                    )
                )
            } ?: kotlin.run {
                onResult?.invoke(Result.NoGPSLocation)
            }

            client.removeLocationUpdates(this)
        }
    }

    companion object
}
