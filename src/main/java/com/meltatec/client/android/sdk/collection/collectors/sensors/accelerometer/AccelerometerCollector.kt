/*
 * Turns raw accelerometer events into rounded x/y/z samples and emits one only when the reading
 * has moved far enough from the previous event. isValidEvent filters events, onSensorEvent
 * measures the change against the last stored reading, and the threshold is copied from settings
 * in applyConfiguration. start and onStop keep isRunning in step, so a second start without a stop
 * throws.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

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

internal class AccelerometerCollector : InteractionRelativeSensorEvent<AccelerometerEventModel>() {

    override fun getEventName() = "accelerometerEvents"
    override fun getSensorLabel() = "Accelerometer"
    override val collectorId: CollectorID = CollectorID.AccelerometerEvents
    override val configKey: ConfigKeys = ConfigKeys.isAccelerometerEvents
    override val sensorType: Int get() = Sensor.TYPE_ACCELEROMETER
    override val sensorName: String
        get() {
            // Below API 20 the platform lacks Sensor.STRING_TYPE_ACCELEROMETER, so a fixed label
            // is returned instead.
            return if (Build.VERSION.SDK_INT < 20) {
                "Unavailable"
            } else Sensor.STRING_TYPE_ACCELEROMETER
        }

    private lateinit var contextIdCache: ContextIDCache
    private lateinit var settings: AccelerometerCollectorSettings

    /**
     * The last reading starts at the origin, so the first event's distance is its full magnitude,
     * for example (0, 0, 9.8) gives 9.8.
     */
    private var lastX: Double = 0.0
    private var lastY: Double = 0.0
    private var lastZ: Double = 0.0
    /**
     * Cached copy of settings.threshold. It stays 0.0, so every event passes the check, until
     * applyConfiguration runs.
     */
    private var threshold: Double = 0.0

    /**
     * onSensorEvent indexes exactly three values, so events of any other length are rejected
     * here.
     */
    override fun isValidEvent(event: SensorEvent): Boolean = super.isValidEvent(event) && event.values.size == 3

    override fun onSensorEvent(event: SensorEvent) {
        val x = event.values[0].toDouble()
        val y = event.values[1].toDouble()
        val z = event.values[2].toDouble()

        val diffX = (x - lastX).pow(2)
        val diffY = (y - lastY).pow(2)
        val diffZ = (z - lastZ).pow(2)
        // This is the Euclidean distance from the previous event: last (0,0,0) and new (3,4,0)
        // give sqrt(9+16+0) = 5.
        val lastSquare = sqrt(diffX + diffY + diffZ)
        // The last reading is updated even when nothing is emitted, so each comparison is against
        // the previous event, not the previous emitted one. Many small steps can therefore never
        // pass the threshold.
        lastX = x
        lastY = y
        lastZ = z
        val finalX = mathHelper.round(x, decimalPrecision)
        val finalY = mathHelper.round(y, decimalPrecision)
        val finalZ = mathHelper.round(z, decimalPrecision)

        // The threshold is checked against the raw change, not the rounded values, and >= means a
        // threshold of 0.0 emits every event.
        if (lastSquare >= threshold) {
            val collectionTime = collectionTime
            val eventTimestamp = mathHelper.convertTimestamp(event.timestamp)
            val model = AccelerometerEventModel(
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

    /**
     * Runs the base configuration under the object's lock first, then refreshes the cached
     * threshold from the settings getter.
     */
    override fun applyConfiguration(repository: ConfigurationRepository) = synchronized(this) {
        super.applyConfiguration(repository)
        threshold = settings.threshold
    }

    override fun start() {
        // Starting twice without a stop is logged and rejected rather than ignored.
        if (isRunning) {
            Log.logger.error("Accelerometer events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Accelerometer events collector is already started. Aborting the start operation.")
        }
        super.start()

        // This is set only after super.start returns, so if the base start throws, the collector
        // can still be started again.
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        isRunning = false
    }
}
