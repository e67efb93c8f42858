package com.meltatec.client.android.sdk.collection

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.logging.Log
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * A continuous collector of one sensor's events: listening to the sensor from start to stop at the
 * configured sample period, it hands each valid event to onSensorEvent.
 */
abstract class SensorEventListenerBase : ContinuousCollector(), SensorEventListener {

    internal lateinit var sensorService: SensorService
    internal lateinit var sensorSettings: SensorCollectorSettings
    internal val mathHelper = SensorMath

    var isRunning = false

    private var samplePeriod = SensorManager.SENSOR_DELAY_NORMAL

    abstract val sensorType: Int

    abstract val sensorName: String

    abstract fun getEventName(): String

    abstract fun getSensorLabel(): String

    abstract fun onSensorEvent(event: SensorEvent)

    override val name: String
        get() = getEventName()

    protected val collectionTime: Long
        get() = getUtcTime()

    override fun applyConfiguration(repository: ConfigurationRepository) {
        samplePeriod = sensorSettings.samplePeriod.toInt()
    }

    override fun start() {
        if (!sensorService.register(this, sensorType, samplePeriod)) {
            Log.logger.warn("${getSensorLabel()} sensor ($sensorName) is not available")
        }
        isStarted = true
    }

    override fun stop() {
        sensorService.unregister(this)
        isStarted = false
        onStop()
    }

    open fun onStop() {}

    open fun isValidEvent(event: SensorEvent): Boolean = event.sensor?.type == sensorType

    final override fun onSensorChanged(event: SensorEvent) {
        if (isValidEvent(event)) onSensorEvent(event)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/**
 * The device's sensors as the collectors use them, and the rotation-vector steps of the orientation
 * collector.
 */
internal class SensorService(private val sensorManager: SensorManager?) {

    /**
     * False when the device has no sensor of the type.
     */
    fun register(listener: SensorEventListener, sensorType: Int, samplePeriodUs: Int): Boolean {
        val sensor = sensorManager?.getDefaultSensor(sensorType) ?: return false
        return sensorManager.registerListener(listener, sensor, samplePeriodUs)
    }

    fun unregister(listener: SensorEventListener) {
        sensorManager?.unregisterListener(listener)
    }

    /**
     * Low-pass filter: each value moves from the previous filtered one toward the new reading; the
     * first reading (or one of another size) starts the filter anew.
     */
    fun filter(previous: FloatArray?, values: FloatArray): FloatArray {
        if (previous == null || previous.size != values.size) return values.copyOf()
        for (i in values.indices) {
            previous[i] += FILTER_FACTOR * (values[i] - previous[i])
        }
        return previous
    }

    /**
     * Remaps the rotation matrix [values] into [out] on the axes given (SensorManager's axis
     * constants); false when they cannot be remapped: SensorManager remaps only 3x3 or 4x4 matrices.
     */
    fun isValidRotation(values: FloatArray?, axisX: Int, axisY: Int, out: FloatArray?): Boolean =
        values != null && out != null && values.size == out.size && (values.size == 9 || values.size == 16) &&
            SensorManager.remapCoordinateSystem(values, axisX, axisY, out)

    fun computeRotationMatrix(rotationVector: FloatArray?, matrix: FloatArray?): FloatArray {
        val result = matrix ?: FloatArray(9)
        SensorManager.getRotationMatrixFromVector(result, requireNotNull(rotationVector))
        return result
    }

    private companion object {
        const val FILTER_FACTOR = 0.25f
    }
}

/**
 * The arithmetic of the sensor collectors.
 */
internal object SensorMath {

    /**
     * A sensor event's timestamp (nanoseconds since boot) in milliseconds.
     */
    fun convertTimestamp(timestampNanos: Long): Long = TimeUnit.NANOSECONDS.toMillis(timestampNanos)

    fun round(value: Double, precision: Int): Double =
        BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toDouble()

    /**
     * Azimuth, pitch and roll of a rotation matrix, in degrees.
     */
    fun computeAngles(rotationMatrix: FloatArray?, angles: DoubleArray?): DoubleArray {
        val orientation = SensorManager.getOrientation(requireNotNull(rotationMatrix), FloatArray(3))
        val result = angles ?: DoubleArray(3)
        for (i in result.indices) {
            result[i] = Math.toDegrees(orientation[i].toDouble())
        }
        return result
    }
}
