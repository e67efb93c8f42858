package com.meltatec.client.android.sdk.collection.collectors.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log

/**
 * Emits a WifiInfoModel when a network state change shows a connected network whose BSSID differs
 * from the last one recorded.
 */
class WifiInfoCollector : ContinuousCollector() {

    companion object

    private lateinit var wifiManager: WifiManager
    private lateinit var applicationCache: ApplicationCache
    private lateinit var intentFilter: IntentFilter
    private lateinit var utils: Utils
    private lateinit var contextIdCache: ContextIDCache
    private var stateChangeReceiver: WifiStateChangeReceiver? = null
    private var lastBssid: String? = null

    override val name = "wifiInfo"

    override val collectorId = CollectorID.WifiInfo

    override val configKey = ConfigKeys.isWifiInfoEvents

    /**
     * A second start without stop throws, so at most one receiver is registered at a time.
     */
    override fun start() {
        if (isStarted) {
            Log.analytics.opCounter().warn("Wifi Info collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Wifi Info collector is already started. Aborting the start operation.")
        }
        stateChangeReceiver = createReceiver()
        applicationCache.context.registerReceiver(stateChangeReceiver, intentFilter)
        isStarted = true
    }

    /**
     * Without a prior start there is no receiver to unregister, so only the started flag is
     * cleared.
     */
    override fun stop() {
        stateChangeReceiver?.let {
            applicationCache.context.unregisterReceiver(it)
            // Clearing the field lets a later start register a fresh receiver.
            stateChangeReceiver = null
        }
        isStarted = false
    }

    private fun collectInfo(wifiInfo: WifiInfo) {
        try {
            // lastBssid is set before anything else, so a failure later in this block still
            // suppresses repeats of this BSSID.
            lastBssid = wifiInfo.bssid
            val timestamp = utils.timestamp
            val utcTime = getUtcTime()
            val ssid = wifiInfo.ssid
            val ipAddress = utils.ipToString(wifiInfo.ipAddress)

            emit(WifiInfoModel(
                contextIdCache.contextId,
                utcTime,
                timestamp,
                ssid,
                lastBssid,
                ipAddress))
        }
        catch (e: Throwable) {
            // The failure is logged here and does not propagate out of the receiver.
            Log.analytics.opCounter().error("An error has occurred while collecting wifi info", e)
        }
    }

    private fun createReceiver() = WifiStateChangeReceiver()

    /**
     * Broadcast receiver of WIFI state changes
     */
    inner class WifiStateChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action delivered to this receiver is ignored.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent?.action) {
                try {
                    val wifiInfo = wifiManager.connectionInfo
                    if (wifiInfo.isNewNetwork())
                        collectInfo(wifiInfo)
                }
                catch (e: SecurityException) {
                    // A SecurityException while reading connection info is logged, and this
                    // broadcast is dropped.
                    Log.analytics.opCounter().error("Failed collecting WIFI Info due to a security error", e)
                }
            }
        }
    }

    /**
     * A null info, networkId -1 or an IP address of 0 all count as not connected.
     */
    private fun WifiInfo?.isConnected() = this != null &&
                                          networkId != -1 &&
                                          // supposed to be a better way for knowing that wifi is enabled
                                          ipAddress != 0

    private fun WifiInfo?.isNewNetwork(): Boolean {
        if (isConnected()) {
            val currentBssid = this?.bssid
            Log.analytics.opCounter().debug("network bssid=$currentBssid")
            // Reconnecting to the same access point emits nothing, because a repeat of lastBssid
            // is skipped.
            return currentBssid != null && // wifi is disabled - skip
                   currentBssid != "00:00:00:00:00:00" && // random not the same - update
                   currentBssid != lastBssid
        }
        else {
            Log.analytics.opCounter().debug("wifi is not connected")
            return false // wifi is disabled - skip
        }
    }
}
