/*
 * Gathers the hardware addresses of the device's network interfaces on demand. collectInterfaces
 * walks the interfaces from interfaceFactory and builds a name/address JSON object for each one
 * that reports a hardware address. It then wraps the list in a NetworkInterfacesModel. A
 * SocketException from enumeration is declared and passed on to the caller of collectItem.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.wrappers.NetworkInterfaceFactory
import org.json.JSONObject
import java.net.SocketException

internal class NetworkInterfacesCollector : OnDemandCollector() {

    private lateinit var utils: Utils
    private lateinit var interfaceFactory: NetworkInterfaceFactory

    override val collectorId: CollectorID = CollectorID.NetworkInterfaces

    override val configKey: ConfigKeys = ConfigKeys.enableNetworkInterfacesFeature

    override val name: String = "network_interfaces"

    @Throws(SocketException::class)
    override fun collectItem(): CollectionItem = collectInterfaces()

    @Throws(SocketException::class)
    fun collectInterfaces(): NetworkInterfacesModel {
        val infoList = mutableListOf<JSONObject>()

        interfaceFactory.getInterfaces()
            .forEach { ni ->
                ni.hardwareAddress?.let { bytes ->
                    val info = JSONObject()
                    // A null name becomes an empty string, so every entry carries both keys.
                    val name: String = ni.name ?: ""
                    val address = utils.formatBytes(bytes, ':')
                    info.put("name", name)
                    info.put("address", address)
                    infoList.add(info)
                }
            }

        return NetworkInterfacesModel(infoList)
    }
}
