/*
 * Exposes the accelerometer settings as getters that read the configuration repository on every
 * access, so values follow the current configuration. The collector copies only threshold, and
 * only in applyConfiguration. The precision and motion-around-touch keys are the same ones the
 * gyroscope settings read.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class AccelerometerCollectorSettings : InteractionSensorSettings() {
    private lateinit var configRepository: ConfigurationRepository

    val threshold: Double
        get() = configRepository.getDouble("accelerometerEventsThreshold")
    override val samplePeriod: Long
        get() = configRepository.getLong("accelerometerEventsSamplePeriod")
    override val decimalPrecision: Int
        get() = configRepository.getInt("sensorsDecimalPrecisionPoints")
    override val isMotionAroundTouchEnabled: Boolean
        get() = configRepository.getBoolean("isMotionAroundTouch")
}
