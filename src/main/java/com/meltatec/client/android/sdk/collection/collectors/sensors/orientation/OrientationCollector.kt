/*
 * Turns rotation-vector events into orientation angles and emits them as OrientationEventModel
 * items. Each event is cut to four components, smoothed through sensorService.filter and checked
 * with isValidRotation. Only accepted readings become a rotation matrix and then angles, which are
 * rounded to decimalPrecision. The filtered values, matrix and angles arrays persist between
 * events and are passed back into each helper, and handling runs under synchronized(this). start
 * and stop keep isRunning in step with the base lifecycle, and a second start is rejected.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Build
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.InteractionRelativeSensorEvent
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log

internal class OrientationCollector : InteractionRelativeSensorEvent<OrientationEventModel>() {

    /**
     * Rotation matrix from the last accepted event; it is passed back into computeRotationMatrix
     * on the next one.
     */
    private var rawValues: FloatArray? = null

    /**
     * Filter state carried from one event to the next; it is updated even when isValidRotation
     * rejects the reading.
     */
    private var filteredValues: FloatArray? = null

    /**
     * The computed angles
     */
    private var angles: DoubleArray? = null

    /**
     * Must be set before the first accepted event; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextIdCache: ContextIDCache

    /**
     * Four-element scratch buffer, allocated on the first event with more than four values and
     * reused afterwards.
     */
    private var valuesCopy: FloatArray? = null



    override fun stop() {
        super.stop()
        isRunning = false
    }

    override val collectorId: CollectorID
        get() =  CollectorID.OrientationEvents

    override val configKey: ConfigKeys
        get() = ConfigKeys.isOrientationEvents

    override val sensorType: Int
        get() = Sensor.TYPE_ROTATION_VECTOR

    override val sensorName: String
        get() =   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            Sensor.STRING_TYPE_ROTATION_VECTOR
        } else {
            "Unavailable"
        }


    override fun start() {
        val metaInfo = "Orientation events collector"
        // A repeated start is logged and then thrown before the base start runs.
        if(isStarted) {
            Log.analytics.opCounter().log("$metaInfo is already started. Aborting the start operation.")
            throw InvalidOperationException("$metaInfo is already started. Aborting the start operation.")
        }
        super.start()
        isRunning = true
    }

    override fun getEventName(): String {
        return "orientationEvents"
    }

    override fun getSensorLabel(): String {
        return "Orientation"
    }

    override fun onSensorEvent(event: SensorEvent) {
        synchronized(this) {
            var values: FloatArray = event.values
//Only the first four rotation vector components are used
            if (values.size > 4) {
                if (valuesCopy==null){
                    valuesCopy = FloatArray(4)
                }
                System.arraycopy(values, 0, valuesCopy!!, 0, 4)
                values = valuesCopy!!
            }
            filteredValues = sensorService.filter(filteredValues, values)

            // When this check fails, the event updates only filteredValues and nothing is emitted.
            if (sensorService.isValidRotation(filteredValues, 130, 1, filteredValues)) {
                rawValues = sensorService.computeRotationMatrix(filteredValues, rawValues)
                angles = mathHelper.computeAngles(rawValues, angles)

                val timeStamp = mathHelper.convertTimestamp(event.timestamp)
                val collectionTime = collectionTime
                val item = OrientationEventModel(contextIdCache.contextId, collectionTime, timeStamp,
                        mathHelper.round(angles!![0], decimalPrecision),
                        mathHelper.round(angles!![1], decimalPrecision),
                        mathHelper.round(angles!![2], decimalPrecision))
                emit(item)
            }
        }
    }
}
