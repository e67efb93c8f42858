/*
 * Turns proximity-sensor readings into ProximityEventModel items. onSensorEvent takes the first
 * value as the distance, adds the cached context id and two times, and passes the item to emit
 * under a lock on the collector. start rejects a second start with a logged
 * InvalidOperationException, and start and stop keep isRunning in step with the base lifecycle.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import android.hardware.Sensor
import android.hardware.SensorEvent
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.SensorEventListenerBase
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log

internal class ProximityCollector: SensorEventListenerBase(){

    /**
     * Must be set before the first event reaches onSensorEvent; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextIdCache: ContextIDCache

    override fun stop() {
        super.stop()
        isRunning = false
    }

    override val collectorId: CollectorID
        get() =  CollectorID.Proximity

    override val configKey: ConfigKeys
        get() =  ConfigKeys.isProximityEvents

    override val sensorType: Int
        get() = Sensor.TYPE_PROXIMITY

    override val sensorName: String
        get() = Sensor.STRING_TYPE_PROXIMITY

    override fun start() {
        val metaInfo = "Proximity events collector"
        // A repeated start is logged and then thrown, leaving the base start and isRunning as they
        // were.
        if(isStarted) {
            Log.analytics.opCounter().log("$metaInfo is already started. Aborting the start operation.")
            throw InvalidOperationException( "$metaInfo is already started. Aborting the start operation.")
        }
        super.start()
        isRunning = true
    }

    override fun getEventName(): String {
        return "proximityEvents"
    }

    override fun getSensorLabel(): String {
        return "Proximity"
    }

    override fun onSensorEvent(event: SensorEvent) {
        synchronized(this) {
            // convertTimestamp maps the event's own timestamp, while collectionTime comes from the
            // base and is read once into a local.
            val timeStamp = mathHelper.convertTimestamp(event.timestamp)
            val distance = event.values[0]
            val collectionTime = collectionTime
            val item = ProximityEventModel(contextIdCache.contextId, collectionTime, timeStamp, distance.toDouble())
            emit(item)
        }
    }
}
