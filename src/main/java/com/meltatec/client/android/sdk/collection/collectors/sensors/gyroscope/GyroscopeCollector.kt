/*
 * Turns raw gyroscope events into x/y/z samples converted to degrees and rounded, and emits one
 * only when the raw reading has moved far enough from the previous event. isValidEvent filters
 * events, onSensorEvent compares against the last stored reading, and applyConfiguration refreshes
 * the cached threshold. start and onStop track isRunning, so starting twice throws.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Build
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.InteractionRelativeSensorEvent
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log
import kotlin.math.pow
import kotlin.math.sqrt

internal class GyroscopeCollector : InteractionRelativeSensorEvent<GyroscopeEventModel>() {
    override fun getEventName() = "gyroEvents"
    override fun getSensorLabel() = "Gyroscope"
    override val collectorId: CollectorID = CollectorID.GyroscopeEvents
    override val configKey: ConfigKeys = ConfigKeys.isGyroEvents
    override val sensorType: Int get() = Sensor.TYPE_GYROSCOPE
    override val sensorName: String
        get() {
            // Below API 20 the platform lacks Sensor.STRING_TYPE_GYROSCOPE, so a fixed label is
            // returned.
            return if (Build.VERSION.SDK_INT < 20) {
                "Unavailable"
            } else Sensor.STRING_TYPE_GYROSCOPE
        }

    private lateinit var contextIdCache: ContextIDCache
    private lateinit var settings: GyroscopeCollectorSettings

    /**
     * The last reading starts at zero, so the first event's distance is its full magnitude.
     */
    private var lastX: Double = 0.0
    private var lastY: Double = 0.0
    private var lastZ: Double = 0.0
    /**
     * Cached copy of settings.threshold. At 0.0 every event is emitted until applyConfiguration
     * runs.
     */
    private var threshold: Double = 0.0

    /**
     * onSensorEvent indexes exactly three values, so events of any other length are rejected
     * here.
     */
    override fun isValidEvent(event: SensorEvent): Boolean = super.isValidEvent(event) && event.values.size == 3

    override fun onSensorEvent(event: SensorEvent) {
        // This takes the same lock as applyConfiguration, so the threshold and the stored last
        // reading cannot change partway through handling an event.
        synchronized(this) {
            val x = event.values[0].toDouble()
            val y = event.values[1].toDouble()
            val z = event.values[2].toDouble()

            val diffX = (x - lastX).pow(2)
            val diffY = (y - lastY).pow(2)
            val diffZ = (z - lastZ).pow(2)
            // The distance uses the unconverted values in the sensor's rad/s, so the threshold is
            // in those units and not in degrees: last (0,0,0) and new (0.3,0.4,0) give 0.5.
            val lastSquare = sqrt(diffX + diffY + diffZ)
            // The last reading is updated even when nothing is emitted, so the next comparison is
            // against this event.
            lastX = x
            lastY = y
            lastZ = z

            // The values are converted to degrees before rounding: 1.0 rad/s becomes about 57.2958
            // and is then passed to mathHelper.round with decimalPrecision.
            val finalX = mathHelper.round(Math.toDegrees(x), decimalPrecision)
            val finalY = mathHelper.round(Math.toDegrees(y), decimalPrecision)
            val finalZ = mathHelper.round(Math.toDegrees(z), decimalPrecision)

            if (lastSquare >= threshold) {
                val collectionTime = collectionTime
                val eventTimestamp = mathHelper.convertTimestamp(event.timestamp)
                val model = GyroscopeEventModel(
                    contextIdCache.contextId,
                    collectionTime,
                    eventTimestamp,
                    finalX,
                    finalY,
                    finalZ
                )

                emit(model)
            }
        }
    }

    /**
     * Runs the base configuration under the object's lock, then refreshes the cached threshold.
     */
    override fun applyConfiguration(repository: ConfigurationRepository) = synchronized(this) {
        super.applyConfiguration(repository)
        threshold = settings.threshold
    }

    /**
     * Starting twice without a stop is logged and rejected.
     */
    override fun start() {
        if (isRunning) {
            Log.logger.error("Gyroscope events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Gyroscope events collector is already started. Aborting the start operation.")
        }
        super.start()

        // This is set only after super.start returns, so a failed base start leaves the collector
        // able to start again.
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        isRunning = false
    }
}
