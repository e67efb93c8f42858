package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.backend.DataItem
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.logging.Log

/**
 * Harvests, while resumed, the collectors on the control board: an on-demand collector's item is
 * collected as it is harvested, a continuous collector's emitted items are drained from its queue.
 */
internal class DataHarvester(private val collectorRepository: CollectorRepository,
                             private val controlBoard: CollectionControlBoard) {

    @Volatile
    private var resumed = false

    fun resume() {
        resumed = true
    }

    fun stop() {
        resumed = false
    }

    /**
     * One data item per collector that has something; a collector that fails is logged and left out.
     */
    fun harvest(): List<DataItem> {
        if (!resumed) return emptyList()
        return controlBoard.listCollectors().mapNotNull { collectorId ->
            val collector = collectorRepository.getCollector(collectorId)
            val items: List<CollectionItem> = try {
                when (collector) {
                    is OnDemandCollector -> listOfNotNull(collector.collectItem())
                    is ContinuousCollector -> collector.drainItems()
                    else -> emptyList()
                }
            } catch (e: Exception) {
                Log.logger.error("Failed collecting ${collector.name}", e)
                emptyList()
            }
            if (items.isEmpty()) null else DataItem(collector.name, items)
        }
    }
}
