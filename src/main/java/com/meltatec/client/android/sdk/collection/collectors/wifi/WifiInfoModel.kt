package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

/**
 * Serialized as a positional array. The index order below is the wire format, so reordering the
 * puts changes what each position means.
 */
class WifiInfoModel(private val contextId: Int,
                    private val utcTime: Long,
                    private val timestamp: Long,
                    private val ssid: String?,
                    private val bssid: String?,
                    private val ipAddress: String?) : CollectionItem() {
    /**
     * Always six entries. The null ssid, bssid or ipAddress values are put as they are.
     */
    override fun toJsonArray(): JSONArray {
        val json = JSONArray()
        json.put(contextId) // 0 Context ID
        json.put(utcTime) // 1 The current time at UTC
        json.put(timestamp) // 2 Timestamp
        json.put(ssid) // 3 SSID - Name of the network
        json.put(bssid) // 4 BSSID – MAC address of the network(Access Point)
        json.put(ipAddress) // 5 Ipv4 IP address
        return json
    }
}
