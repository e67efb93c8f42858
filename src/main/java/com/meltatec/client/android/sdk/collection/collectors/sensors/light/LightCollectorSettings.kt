/*
 * Supplies the light collector's sample period by reading "lightEventsSamplePeriod" from the
 * configuration repository on every access; nothing is cached here.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.light

import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class LightCollectorSettings : SensorCollectorSettings() {

    private lateinit var configRepository: ConfigurationRepository

    override val samplePeriod: Long
        get() {
            return configRepository.getLong("lightEventsSamplePeriod")
        }
}
