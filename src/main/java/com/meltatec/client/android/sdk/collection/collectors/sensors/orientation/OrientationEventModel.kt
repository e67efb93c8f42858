/*
 * Serialises one orientation reading as a seven-slot JSON array; readers rely on position, not
 * names.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

internal class OrientationEventModel(private val contextId: Int, private val collectionTime: Long, private val eventTime: Long, private val aX: Double, private val aY: Double, private val aZ: Double
): CollectionItem() {
    override fun toJsonArray(): JSONArray {
        val model = JSONArray()
        model.put(contextId)
        model.put(collectionTime)
        model.put(eventTime)
        // A constant true always takes slot 3, between the event time and the three angles.
        model.put(true)
        model.put(aX)
        model.put(aY)
        model.put(aZ)
        return model
    }
}
