/*
 * Holds a UTC offset in minutes and serializes it through the inherited buildJsonArray, keyed by
 * the Timezone collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

internal class TimeZoneModel(private val offsetMinutes: Int): StaticCollectionItem() {
    override fun toJsonArray(): JSONArray = buildJsonArray(CollectorID.Timezone.staticFieldName, offsetMinutes)
}
