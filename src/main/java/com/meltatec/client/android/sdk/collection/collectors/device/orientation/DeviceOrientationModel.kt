/*
 * Holds one orientation reading and serialises it as a positional, unkeyed JSON array. Consumers
 * therefore depend on the order: orientation index, timestamp, elapsed time, accuracy.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.orientation

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

internal class DeviceOrientationModel(
        private val orientationIndex: Int,
        private val timestampMillis: Long,
        private val elapsedMillis: Long,
        private val accuracy: Int
) : CollectionItem() {

    override fun toJsonArray(): JSONArray {
        val array = JSONArray()
        array.put(orientationIndex)
        array.put(timestampMillis)
        array.put(elapsedMillis)
        array.put(accuracy)
        return array
    }
}
