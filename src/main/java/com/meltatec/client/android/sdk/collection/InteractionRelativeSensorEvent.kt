package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

/**
 * A sensor collector of motion events (of type T), whose readings are rounded to the configured
 * decimal precision.
 */
abstract class InteractionRelativeSensorEvent<T : CollectionItem> : SensorEventListenerBase() {

    var decimalPrecision = 0
        private set

    override fun applyConfiguration(repository: ConfigurationRepository) {
        super.applyConfiguration(repository)
        decimalPrecision = (sensorSettings as InteractionSensorSettings).decimalPrecision
    }
}
