package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.backend.CollectionItem
import org.json.JSONArray

/**
 * An item of a static (device or OS) field, sent as the pair [field name, value].
 */
abstract class StaticCollectionItem : CollectionItem() {

    protected fun buildJsonArray(fieldName: String, value: Any): JSONArray = JSONArray().put(fieldName).put(value)
}
