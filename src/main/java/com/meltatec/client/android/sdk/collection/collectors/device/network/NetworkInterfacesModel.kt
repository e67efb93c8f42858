/*
 * Wraps the collected name/address objects in a JSONArray and serialises it through buildJsonArray
 * under the NetworkInterfaces static field name. An empty list yields an empty nested array.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

internal class NetworkInterfacesModel(private val interfaces: List<JSONObject>) : StaticCollectionItem() {

    override fun toJsonArray(): JSONArray {
        return buildJsonArray(CollectorID.NetworkInterfaces.staticFieldName, JSONArray(interfaces))
    }
}
