package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

class WifiHistoryModel(private val history: List<String>) : StaticCollectionItem() {
    /**
     * Serializes the history strings as one array under the WifiHistory static field name.
     */
    override fun toJsonArray() = buildJsonArray(CollectorID.WifiHistory.staticFieldName, JSONArray(history))
}
