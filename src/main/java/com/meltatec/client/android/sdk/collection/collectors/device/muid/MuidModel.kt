/*
 * Serialises the identifier into a JSON array through the inherited buildJsonArray, under the MUID
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.muid

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

internal class MuidModel(private val muid: String) : StaticCollectionItem() {

    override fun toJsonArray(): JSONArray {
        return buildJsonArray(CollectorID.MUID.staticFieldName, muid)
    }
}
