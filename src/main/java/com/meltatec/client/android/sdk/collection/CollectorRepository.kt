/*
 * Stores collectors in a concurrent map keyed by their collectorId, so adding a collector whose ID
 * is already present replaces the earlier one.
 */
package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.collection.collectors.Collector
import com.meltatec.client.android.sdk.collection.exceptions.CollectorNotFoundException
import java.util.concurrent.ConcurrentHashMap

internal class CollectorRepository {
    private val collectorsById = ConcurrentHashMap<CollectorID, Collector>()

    fun containsCollector(collectorId: CollectorID): Boolean = collectorsById.containsKey(collectorId)

    /**
     * The map's live values view is returned, so later adds and removes show through it.
     */
    fun getCollectors(): Collection<Collector> = collectorsById.values

    fun addCollector(collector: Collector) {
        collectorsById[collector.collectorId] = collector
    }

    fun removeCollector(collector: Collector) {
        collectorsById.remove(collector.collectorId)
    }

    @Throws(CollectorNotFoundException::class)
    fun getCollector(collectorId: CollectorID): Collector {
        // A missing ID throws CollectorNotFoundException rather than returning null.
        return collectorsById[collectorId] ?: throw CollectorNotFoundException("Collector $collectorId not found")
    }
}
