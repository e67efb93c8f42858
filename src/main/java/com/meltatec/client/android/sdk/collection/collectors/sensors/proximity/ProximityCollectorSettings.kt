/*
 * Supplies the proximity collector's sample period by reading "proximityEventsSamplePeriod" from
 * the configuration repository on every access; nothing is cached here.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class ProximityCollectorSettings : SensorCollectorSettings() {

    private lateinit var configRepository: ConfigurationRepository

    override val samplePeriod: Long
        get() {
            return configRepository.getLong("proximityEventsSamplePeriod");
        }
}
