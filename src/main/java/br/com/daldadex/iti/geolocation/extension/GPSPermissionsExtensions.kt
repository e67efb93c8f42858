/*
 * Helpers that check, request and test the rationale state for the fine and coarse location
 * permissions as a pair.
 */
package br.com.daldadex.iti.geolocation.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat

/**
 * A null Context gives false, and so does granting only one of the two permissions.
 */
fun Context?.hasGpsPermissions(): Boolean {
    return this?.let {
        ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    } ?: false
}

/**
 * Sends both permissions in one request, and the answer goes to the launcher's registered
 * callback.
 */
fun ActivityResultLauncher<Array<String>>.requestGpsPermissions() {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    this.launch(permissions)
}

// True when a rationale should be shown for both location permissions.
fun ComponentActivity?.hasActivityGpsPermissions(): Boolean {
    // A null activity gives false, and so does a rationale for only one permission.
    return this?.let {
        ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION) &&
        ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_COARSE_LOCATION)
    } ?: false
}
