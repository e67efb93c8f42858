package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import org.json.JSONObject

class LatestAccessPointsModel(private val accessPoints: List<JSONObject>) : StaticCollectionItem() {
    /**
     * Serializes the access point objects as one array under the LatestAccessPoints static field
     * name.
     */
    override fun toJsonArray() = buildJsonArray(CollectorID.LatestAccessPoints.staticFieldName, JSONArray(accessPoints))
}
