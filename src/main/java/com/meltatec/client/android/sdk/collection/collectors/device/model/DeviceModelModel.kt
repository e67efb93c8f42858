/*
 * Serialises the device model string into a JSON array through the inherited buildJsonArray, keyed
 * by the DeviceModel collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

internal class DeviceModelModel(private val deviceModel: String) : StaticCollectionItem() {

    override fun toJsonArray(): JSONArray {
        return buildJsonArray(CollectorID.DeviceModel.staticFieldName, deviceModel)
    }
}
