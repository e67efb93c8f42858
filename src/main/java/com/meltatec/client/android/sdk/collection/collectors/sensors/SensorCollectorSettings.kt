/*
 * Base for sensor settings; subclasses must supply the sampling period.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors

abstract class SensorCollectorSettings {
    abstract val samplePeriod: Long
}
