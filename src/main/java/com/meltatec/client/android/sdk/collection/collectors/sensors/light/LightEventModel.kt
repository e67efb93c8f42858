/*
 * Serialises one light reading as a positional JSON array, so readers depend on field order.
 * Example: (7, 1000, 990, 12.5) gives [7,1000,990,12.5].
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.light

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

class LightEventModel(private val contextId: Int,
                      private val collectionTime: Long,
                      private val eventTime: Long,
                      private val lightLevel: Double
): CollectionItem() {
    override fun toJsonArray(): JSONArray {
        val model = JSONArray()
        model.put(contextId)
        model.put(collectionTime)
        model.put(eventTime)
        model.put(lightLevel)
        return model
    }
}
