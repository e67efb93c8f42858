package com.meltatec.client.android.sdk.collection

import java.util.HashSet

/*
 * This class is used to keep track of the IDs of active collectors.
 */
internal class CollectionControlBoard {
    private val collectorIds = HashSet<CollectorID>()

    fun addCollector(collectorId: CollectorID) {
        collectorIds.add(collectorId)
    }

    /**
     * Returns a copy, so callers can iterate while ids are added or removed; duplicate ids are
     * stored once.
     */
    fun listCollectors(): Collection<CollectorID> = collectorIds.toList()

    fun removeCollector(collectorId: CollectorID) {
        collectorIds.remove(collectorId)
    }

    /**
     * Same effect as removeCollector.
     */
    fun discardCollector(collectorId: CollectorID) {
        collectorIds.remove(collectorId)
    }
}
