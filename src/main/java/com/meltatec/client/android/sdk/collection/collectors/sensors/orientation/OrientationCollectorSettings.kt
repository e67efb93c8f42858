/*
 * Supplies the orientation collector's settings from the configuration repository: the sample
 * period, the rounding precision and the motion-around-touch switch. Each is read again on every
 * access.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

internal class OrientationCollectorSettings : InteractionSensorSettings() {
    private lateinit var configRepository: ConfigurationRepository


    override val samplePeriod: Long
        get() {
            return configRepository.getLong("orientationEventsSamplePeriod");
        }

    override val decimalPrecision: Int
        get() {
            // The precision key is not specific to orientation, so every reader of this key gets
            // the same stored value.
            return configRepository.getInt("sensorsDecimalPrecisionPoints");
        }

    override val isMotionAroundTouchEnabled: Boolean
        get() {
            return configRepository.getBoolean("isMotionAroundTouch");
        }
}
