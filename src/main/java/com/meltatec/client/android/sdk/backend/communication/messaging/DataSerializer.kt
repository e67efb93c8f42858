/*
 * Groups data items by event type into one JSON object, where each event type is a key and its
 * value is an array of the items' messages, each rendered by toJsonArray.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.backend.DataItem
import com.meltatec.client.android.sdk.wrappers.JsonFactory
import org.json.JSONObject

class DataSerializer(
    private val jsonFactory: JsonFactory
) {
    fun serialize(dataItemsToSend: Collection<DataItem>): JSONObject {
        val result = jsonFactory.createJsonObject()
        for (dataItem in dataItemsToSend) {
            val eventType = dataItem.getEventType()
            // Seeding an empty array first makes accumulate append to it, so a single message
            // still ends up inside an array, and a type with no messages keeps an empty array.
            if (!result.has(eventType)) {
                result.put(eventType, jsonFactory.createJsonArray())

            }

            for (eventMessage in dataItem.getItems()) {
                result.accumulate(eventType, eventMessage.toJsonArray())
            }
        }
        return result
    }
}
