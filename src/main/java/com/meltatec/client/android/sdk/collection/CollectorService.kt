package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.collection.collectors.Collector
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

/**
 * Decides from the configuration whether a collector runs, and starts a continuous collector on
 * the configuration it reads.
 */
internal class CollectorService(private val configurationRepository: ConfigurationRepository) {

    fun shouldRun(collector: Collector): Boolean = configurationRepository.getBoolean(collector.configKey.name)

    fun start(collector: ContinuousCollector) {
        collector.applyConfiguration(configurationRepository)
        collector.start()
    }

    fun stop(collector: ContinuousCollector) {
        collector.stop()
    }
}
