/*
 * Carries one emitted accelerometer sample and serializes it as a positional JSON array, so the
 * put order below is the wire format.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

internal class AccelerometerEventModel(
    private val contextId: Int,
    private val collectionTime: Long,
    private val eventTimestamp: Long,
    private val x: Double,
    private val y: Double,
    private val z: Double
) : StaticCollectionItem() {
    override fun toJsonArray(): JSONArray =
        JSONArray().apply {
            // The order is contextId, collectionTime, eventTimestamp, x, y, z. Reordering these
            // calls changes what each index means to the reader.
            put(contextId)
            put(collectionTime)
            put(eventTimestamp)
            put(x)
            put(y)
            put(z)
        }

}
