package com.meltatec.client.android.sdk.collection.collectors.wifi

import android.Manifest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.core.permissions.PermissionService
import org.json.JSONObject

class LatestAccessPointsCollector : OnDemandCollector() {

    private lateinit var wifiManager: WifiManager
    private lateinit var permissionService: PermissionService

    override val collectorId = CollectorID.LatestAccessPoints

    override val configKey = ConfigKeys.enableLatestAccessPointsCollection

    override val name = "latest_access_points"

    /**
     * Returns null when ACCESS_FINE_LOCATION is missing or scan results are null. An empty scan
     * still returns a model with an empty list.
     */
    fun collectAccessPoints(): LatestAccessPointsModel? {
        // Scan results are read only after this permission check. Without the permission the
        // method logs and falls through to null.
        if (permissionService.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val results: List<ScanResult>? = wifiManager.scanResults
            if (results != null) {
                val accessPoints = ArrayList<JSONObject>()
                // Builds one JSON object per scan result, in list order. Duplicate entries are
                // kept.
                for (result in results) {
                    accessPoints.add(JSONObject().apply {
                        put("level", result.level)
                        put("ssid", result.SSID)
                        put("bssid", result.BSSID)
                    })
                }
                return LatestAccessPointsModel(accessPoints)
            }
        } else Log.analytics.opCounter().info("Application has no permission for ACCESS_FINE_LOCATION. Latest Access Points data will not be collected")
        return null
    }

    /**
     * A null result from collectAccessPoints is returned unchanged as the collected item.
     */
    override fun collectItem(): CollectionItem? = collectAccessPoints()
}
