/*
 * Checks that the device has a network transport before a request, and signals no connection by
 * throwing.
 */
package br.com.daldadex.iti.positiveregistrationconsent.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.SocketTimeoutException

class NetworkHandler(private val context: Context) {

    /**
     * Returns normally if the active network has Wi-Fi, cellular, Ethernet or Bluetooth transport,
     * and throws otherwise.
     */
    fun ensureConnected() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities result counts as not connected. Only the transport is checked, not
        // whether the network reaches any server.
        val connected = capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            )
        if (!connected) {
            throw SocketTimeoutException()
        }
    }
}
