package com.meltatec.client.android.sdk.backend

import org.json.JSONArray

/**
 * One collected item, sent as a JSON array.
 */
abstract class CollectionItem {

    abstract fun toJsonArray(): JSONArray
}

/**
 * The items harvested from one collector, under its event type (the collector's name).
 */
class DataItem(private val eventType: String, private val items: Collection<CollectionItem>) {

    fun getEventType(): String = eventType

    fun getItems(): Collection<CollectionItem> = items
}
