/*
 * Drives the collectors held in CollectorRepository, asking CollectorService whether each should
 * run and to start or stop it. Only ContinuousCollector instances are ever started or stopped;
 * other collectors are only registered on the control board or removed. startCollectors and
 * resumeCollectors end by resuming the DataHarvester, and suspendCollectors ends by stopping it.
 * removeInactiveCollectors reapplies configuration to collectors that should still run and drops
 * the rest from both the board and the repository.
 */
package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.collection.collectors.Collector
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class CollectionOrchestrator(private val collectorService: CollectorService,
                                      private val collectorRepository: CollectorRepository,
                                      private val controlBoard: CollectionControlBoard,
                                      private val dataHarvester: DataHarvester,
                                      private val configurationRepository: ConfigurationRepository) {

    fun startCollectors() {
        collectorRepository.getCollectors().forEach { collector ->
            when {
                collectorService.shouldRun(collector) -> {
                    if (collector is ContinuousCollector) {
                        collectorService.start(collector)
                    }
                    // Collectors that should run but are not continuous are registered here too,
                    // though nothing is started for them.
                    controlBoard.addCollector(collector.collectorId)
                }
            }
        }
        dataHarvester.resume()
    }

    /**
     * Pausing is the same as suspending.
     */
    fun pauseCollectors() {
        suspendCollectors()
    }

    fun removeInactiveCollectors() {
        // Removals are deferred until the loop over the repository's live values view has
        // finished.
        val collectorsToRemove = ArrayList<Collector>()
        collectorRepository.getCollectors().forEach { collector ->
            when {
                collectorService.shouldRun(collector) -> collector.applyConfiguration(configurationRepository)
                else -> {
                    if (collector is ContinuousCollector) {
                        collectorService.stop(collector)
                    }
                    collectorsToRemove.add(collector)
                }
            }
        }
        collectorsToRemove.forEach { collector ->
            controlBoard.discardCollector(collector.collectorId)
            collectorRepository.removeCollector(collector)
        }
    }

    fun resumeCollectors() {
        collectorRepository.getCollectors().forEach { collector ->
            when {
                // Unlike startCollectors, resuming never touches the control board.
                collector !is ContinuousCollector -> return@forEach
                collectorService.shouldRun(collector) -> collectorService.start(collector)
            }
        }
        dataHarvester.resume()
    }

    fun suspendCollectors() {
        collectorRepository.getCollectors().forEach { collector ->
            when {
                // Continuous collectors are stopped whether or not shouldRun holds.
                collector !is ContinuousCollector -> return@forEach
                else -> collectorService.stop(collector)
            }
        }
        dataHarvester.stop()
    }
}
