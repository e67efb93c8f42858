/*
 * Adds rounding precision and a motion-around-touch flag to the inherited sample period.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors

abstract class InteractionSensorSettings : SensorCollectorSettings() {
    abstract val decimalPrecision: Int
    abstract val isMotionAroundTouchEnabled: Boolean
}
