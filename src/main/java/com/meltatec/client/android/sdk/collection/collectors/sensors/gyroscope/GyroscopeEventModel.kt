/*
 * Carries one emitted gyroscope sample as a positional JSON array. Unlike the accelerometer model,
 * it extends CollectionItem and writes seven entries instead of six.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

internal class GyroscopeEventModel(
    private val contextId: Int,
    private val collectionTime: Long,
    private val eventTimestamp: Long,
    private val x: Double,
    private val y: Double,
    private val z: Double
) : CollectionItem() {
    override fun toJsonArray(): JSONArray =
        JSONArray().apply {
            put(contextId)
            put(collectionTime)
            put(eventTimestamp)
            // A constant true sits at index 3, between eventTimestamp and x, so the axis values
            // land at indexes 4 to 6.
            put(true)
            put(x)
            put(y)
            put(z)
        }
}
