/*
 * The three outcomes a GPS permission request reports to its caller.
 */
package br.com.daldadex.iti.geolocation.data

sealed class GPSPermissionResult {
    object NotAsk : GPSPermissionResult()
    object Granted : GPSPermissionResult()
    object Denied : GPSPermissionResult()
}
