/*
 * Supplies the device's main language on demand: collectItem delegates to collectModel, which
 * reads the language from the locale wrapper, turns it into a string and wraps it in a
 * MainLanguageModel. The locale field is lateinit, so it must be assigned before the first
 * collection, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.Locale

internal class MainLanguageCollector : OnDemandCollector() {
    override val name: String = "main_lang"

    override val collectorId: CollectorID = CollectorID.MainLanguage

    override val configKey: ConfigKeys = ConfigKeys.enableMainLanguageFeature

    override fun collectItem(): CollectionItem = collectModel()

    private lateinit var locale: Locale

    fun collectModel(): MainLanguageModel {
        return MainLanguageModel(locale.getLanguage().toString())
    }
}
