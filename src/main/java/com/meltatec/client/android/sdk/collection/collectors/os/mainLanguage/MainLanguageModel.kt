/*
 * Holds one language string and serializes it through the inherited buildJsonArray, keyed by the
 * MainLanguage collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

internal class MainLanguageModel(private val language: String): StaticCollectionItem() {
    override fun toJsonArray(): JSONArray = buildJsonArray(CollectorID.MainLanguage.staticFieldName, language)
}
