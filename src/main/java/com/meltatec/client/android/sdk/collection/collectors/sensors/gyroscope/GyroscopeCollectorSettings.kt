/*
 * Exposes the gyroscope settings as getters that read the configuration repository on each access.
 * The collector caches only threshold, and only in applyConfiguration. The precision and
 * motion-around-touch keys are shared with the accelerometer settings.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class GyroscopeCollectorSettings : InteractionSensorSettings() {
    private lateinit var configRepository: ConfigurationRepository

    val threshold: Double
        get() = configRepository.getDouble("gyroEventsThreshold")
    override val samplePeriod: Long
        get() = configRepository.getLong("gyroEventsSamplePeriod")
    override val decimalPrecision: Int
        get() = configRepository.getInt("sensorsDecimalPrecisionPoints")
    override val isMotionAroundTouchEnabled: Boolean
        get() = configRepository.getBoolean("isMotionAroundTouch")
}
