/*
 * Decides connectivity from the transports of the active network and turns a missing connection
 * into an exception. Callers can stop before a request with a single call to checkConnectivity.
 */
package com.daldadex.iti.features.consent.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import br.com.daldadex.sdk.android.core.exception.BackendException
import java.net.SocketTimeoutException
import javax.inject.Inject

/** Checks that the device has a network before a consent call goes out. */
class NetworkHandler @Inject constructor(private val context: Context) {

    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, means disconnected.
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        // A network with none of these four transports also counts as disconnected.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /** Throws a network BackendException when there is no connection. */
    fun checkConnectivity() {
        if (!isNetworkConnected()) {
            // The network error wraps a new SocketTimeoutException as its cause.
            throw BackendException.networkError(SocketTimeoutException())
        }
    }
}
