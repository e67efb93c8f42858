package br.com.daldadex.iti.portability.data

import android.Manifest
import android.content.Context
import android.location.LocationManager
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasPermission

/**
 * Reads the GPS provider's cached fix when a location permission is granted; with no fix both
 * coordinates are "0.0", as the send request does.
 */
internal class SalaryPortabilityLocationRepositoryImpl : SalaryPortabilityLocationRepository {

    override fun getLocations(context: Context): Array<String> {
        val location = if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            try {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: SecurityException) {
                null
            }
        } else {
            null
        }
        return arrayOf(
            location?.latitude?.toString() ?: "0.0",
            location?.longitude?.toString() ?: "0.0"
        )
    }
}
