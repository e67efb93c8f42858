/*
 * Checks whether the device has an active network that can carry data, and through ensureConnected
 * turns a missing one into an exception. The consent repositories call ensureConnected before each
 * request.
 */
package br.com.daldadex.iti.geolocationconsent.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import br.com.daldadex.sdk.android.core.exception.BackendException
import java.net.SocketTimeoutException

class GCNetworkHandler(private val context: Context){
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities decide; earlier versions fall back to
        // activeNetworkInfo's connected flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork.let {
                if (it != null) {
                    var networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(it)
                    if (networkCapabilities != null) {
                        return hasInternetTransport(networkCapabilities)
                    }
                }
            }
        } else connectivityManager.activeNetworkInfo.let {
            if (it != null) {
                return it.isConnected
            }
        }
            // Reached when there is no active network, or on newer versions when its capabilities
            // cannot be read.
            return false
    }

    private fun hasInternetTransport(networkCapabilities: NetworkCapabilities): Boolean {
        // True when the network offers any of four transport types, passed by their numeric
        // constants; any other transport counts as not connected.
        return    (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2))
    }

    fun ensureConnected() {
       if (!this.isNetworkConnected()) {
            // The repositories catch this BackendException and pass it to toConsentError, so a
            // missing network ends as an error result.
            throw BackendException.networkError(SocketTimeoutException())
        }
    }
}
