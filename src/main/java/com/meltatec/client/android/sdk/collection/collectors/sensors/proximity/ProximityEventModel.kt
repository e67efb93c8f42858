/*
 * Serialises one proximity reading as a four-slot positional JSON array: context id, collection
 * time, event time, distance. Reordering the put calls changes the output format.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

internal class ProximityEventModel(private val contextId: Int, private val collectionTime: Long, private val eventTime: Long, private val distance: Double): CollectionItem() {
    override fun toJsonArray(): JSONArray {
        val model = JSONArray()
        model.put(contextId)
        model.put(collectionTime)
        model.put(eventTime)
        model.put(distance)
        return model
    }
}
