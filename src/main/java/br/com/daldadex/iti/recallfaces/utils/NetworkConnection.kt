/*
 * Publishes connectivity as LiveData: the first observer gets the current state, and a
 * default-network callback posts updates until the last observer leaves.
 */
package br.com.daldadex.iti.recallfaces.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Whether the device is online, while observed: the current state first, then each change. */
class NetworkConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue is used because the callback runs off the main thread.
        override fun onAvailable(network: Network) = postValue(true)
        // Losing one network may leave another active, so the state is read again rather than set
        // to false.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    @Suppress("DEPRECATION")
    private fun isConnected() = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        // Set synchronously so that a new observer sees the state at once.
        value = isConnected()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
