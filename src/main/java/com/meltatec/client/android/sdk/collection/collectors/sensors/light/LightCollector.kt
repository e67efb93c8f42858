/*
 * Turns light-sensor readings into LightEventModel items. Each event that passes isValidEvent
 * reaches onSensorEvent. That method takes the first value as the light level, adds the cached
 * context id and two times, and passes the item to emit under a lock on the collector. start
 * refuses a second start, and both start and stop keep isRunning in step with the base lifecycle.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.light

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Build
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.SensorEventListenerBase
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log

internal class LightCollector: SensorEventListenerBase(){

    /**
     * Must be set before the first event reaches onSensorEvent; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contextIdCache: ContextIDCache

    override fun stop() {
        super.stop()
        isRunning = false
    }

    override val collectorId: CollectorID
        get() =  CollectorID.LightEvents

    override val configKey: ConfigKeys
        get() =  ConfigKeys.isLightEvents

    override val sensorType: Int
        get() = Sensor.TYPE_LIGHT

    override fun isValidEvent(event: SensorEvent): Boolean {
        // The non-empty check backs the values[0] read in onSensorEvent.
        return super.isValidEvent(event) && event.values.isNotEmpty()
    }

    override val sensorName: String
        get() =   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            android.hardware.Sensor.STRING_TYPE_LIGHT
        } else {
            "Unavailable"
        }

    override fun start() {
        val metaInfo = "Light events collector"
        // A repeated start is logged and then thrown, so the base start and the isRunning flag are
        // left as they were.
        if(isStarted) {
            Log.analytics.opCounter().log("$metaInfo is already started. Aborting the start operation.")
            throw InvalidOperationException("$metaInfo is already started. Aborting the start operation.")
        }
        super.start()
        // Set only after super.start returns, so a base start that throws leaves isRunning
        // unchanged.
        isRunning = true
    }

    override fun getEventName(): String {
        return "lightEvents"
    }

    override fun getSensorLabel(): String {
        return "Light"
    }

    override fun onSensorEvent(event: SensorEvent) {
        synchronized(this) {
            val timeStamp = mathHelper.convertTimestamp(event.timestamp)
            val lightLevel = event.values[0];
            val collectionTime = collectionTime
            val item = LightEventModel(contextIdCache.contextId, collectionTime, timeStamp, lightLevel.toDouble())
            emit(item)
        }
    }
}
