/*
 * Reads the device's last known GPS position on the IO dispatcher and returns it as a two-element
 * array of nullable doubles. Without either location permission, both entries are null. Otherwise
 * it takes the GPS provider's cached fix, and the entries are also null when no fix exists. No
 * fresh location update is requested.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PaymentGeolocationRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) : Repository<PaymentGeolocationParams, Array<Double?>> {

    // latitude = 0; longitude = 1
    override suspend fun load(params: PaymentGeolocationParams): Array<Double?> {
        return withContext(dispatcherProvider.io()) {
            val locationManager = params.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Both permissions must be missing to skip the lookup, so holding either one alone is
            // enough to reach getLastKnownLocation.
            if (!hasPermission(params.context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !hasPermission(params.context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                arrayOfNulls(2)
            } else {
                // This returns a cached fix, which is null when the GPS provider has none.
                val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                val latitude = location?.latitude
                val longitude = location?.longitude
                arrayOf(latitude, longitude)
            }
        }
    }
}
