package com.meltatec.client.android.sdk.collection.collectors

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.DataQueue
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

/**
 * A collector of one kind of data: its id, the configuration switch it runs under and the name its
 * data is sent under.
 */
abstract class Collector {
    abstract val collectorId: CollectorID
    abstract val configKey: ConfigKeys
    abstract val name: String

    /**
     * Reads what the collector takes from the configuration; one that takes nothing keeps this.
     */
    open fun applyConfiguration(repository: ConfigurationRepository) {}
}

/**
 * Collects its item when asked; null when there is nothing to collect.
 */
abstract class OnDemandCollector : Collector() {
    abstract fun collectItem(): CollectionItem?
}

/**
 * Runs between start and stop; the items it emits wait in its queue until they are harvested.
 */
abstract class ContinuousCollector : Collector() {
    private val queue = DataQueue()

    var isStarted = false

    abstract fun start()

    abstract fun stop()

    protected fun emit(item: CollectionItem) {
        queue.addItemToQueue(item)
    }

    fun getUtcTime(): Long = System.currentTimeMillis()

    internal fun drainItems(): List<CollectionItem> = queue.drainItems()
}
