/*
 * Starts the collection SDK on the Robolectric application with a JSON object of switches. It
 * feeds the SDK Wi-Fi broadcasts and sensor events through Robolectric shadows and reads what
 * collect returns. Each field in the result is an array of entries, and each entry is itself an
 * array. Event fields are not returned again by a later collect, while static device fields are.
 * The SDK is used as one shared object, so stop runs after each test to keep one test's started
 * state out of the next.
 */
package com.meltatec.client.android.sdk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MeltatecSdkTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(WifiManager::class.java)
    private val sensorManager = app.getSystemService(SensorManager::class.java)

    @After
    fun stop() = MeltatecSdk.stop()

    /**
     * Every switch named is set to true; any switch not named is simply absent from the JSON.
     */
    private fun switchedOn(vararg keys: String) = JSONObject().apply { keys.forEach { put(it, true) } }

    /**
     * Sets the connection the Wi-Fi manager reports, broadcasts a network state change, then idles
     * the looper. That way the SDK's receiver has read the connection before the test goes on.
     */
    private fun connectTo(bssid: String, networkId: Int = 1) {
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("home")
            shadowOf(it).setBSSID(bssid)
            shadowOf(it).setNetworkId(networkId)
            shadowOf(it).setInetAddress(InetAddress.getByAddress(byteArrayOf(192.toByte(), 0, 2, 7)))
        })
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Registers a new sensor of the given type with the shadow sensor manager; each test makes its
     * sensors before start.
     */
    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }

    /**
     * The timestamp is 7,000,000 ns, and the light test expects 7 in the entry, so the SDK stores
     * it in milliseconds.
     */
    private fun send(sensor: Sensor, vararg values: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(7_000_000L).build())

    /**
     * Returns the first entry of the named field.
     */
    private fun JSONObject.first(field: String): JSONArray = getJSONArray(field).getJSONArray(0)

    @Test
    fun `a collection run returns the fields of the collectors switched on`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("office", "aa:bb:cc:dd:ee:ff", "", -40, 2412)))
        val light = sensor(Sensor.TYPE_LIGHT)

        MeltatecSdk.start(app, switchedOn("enableDeviceModelFeature", "enableMainLanguageFeature", "enableTimeZoneFeature",
            "enableNetworkInterfacesFeature", "enableLatestAccessPointsCollection", "enableMuidFeature",
            "isWifiInfoEvents", "isLightEvents"))
        connectTo("00:11:22:33:44:55")
        send(light, 120f)
        val fields = MeltatecSdk.collect()

        // For these static fields, index 1 of the entry holds the value.
        assertEquals("robolectric", fields.first("device_model").getString(1))
        assertEquals("en", fields.first("main_lang").getString(1))
        // The time zone is kept as an offset in minutes: the millisecond offset divided by 60,000.
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000, fields.first("time_zone").getInt(1))
        assertTrue(fields.has("network_interfaces"))
        // Index 1 of the access point entry is an array of scan result objects.
        val accessPoint = fields.first("latest_access_points").getJSONArray(1).getJSONObject(0)
        assertEquals(listOf("office", "aa:bb:cc:dd:ee:ff", -40), listOf(accessPoint["ssid"], accessPoint["bssid"], accessPoint["level"]))
        val wifi = fields.first("wifiInfo")
        // Positions 4 and 5 of the Wi-Fi entry are the BSSID and the dotted IPv4 address built
        // from the four bytes given in connectTo.
        assertEquals(listOf("00:11:22:33:44:55", "192.0.2.7"), listOf(wifi[4], wifi[5]))
        val lightEvent = fields.first("lightEvents")
        // 7,000,000 ns becomes 7 ms at index 2, and the light value at index 3 reads back as a
        // double.
        assertEquals(listOf(7L, 120.0), listOf(lightEvent.getLong(2), lightEvent.getDouble(3)))
        // The MUID is made with a separator the file holds as hidden (empty) data: it stops there, and is left out.
        assertFalse(fields.has("muid"))
        // What was harvested is not collected again; the static fields are.
        assertEquals(setOf("device_model", "main_lang", "time_zone", "network_interfaces", "latest_access_points"),
            MeltatecSdk.collect().keys().asSequence().toSet())
    }

    @Test
    fun `what is switched off, unpermitted, repeated, disconnected or after stop leaves no field`() {
        // Only access points and Wi-Fi info are switched on, and the location permission is not
        // granted, so no access point field appears.
        MeltatecSdk.start(app, switchedOn("enableLatestAccessPointsCollection", "isWifiInfoEvents"))
        connectTo("00:11:22:33:44:55")
        // Repeating the same BSSID adds nothing.
        connectTo("00:11:22:33:44:55")
        // A networkId of -1 marks no network, so this broadcast adds nothing either, leaving one
        // Wi-Fi entry.
        connectTo("66:77:88:99:aa:bb", networkId = -1)
        val fields = MeltatecSdk.collect()
        assertEquals(setOf("wifiInfo"), fields.keys().asSequence().toSet())
        assertEquals(1, fields.getJSONArray("wifiInfo").length())

        // After stop, a new connection is no longer seen and collect returns an empty object.
        MeltatecSdk.stop()
        connectTo("66:77:88:99:aa:bb")
        assertEquals(0, MeltatecSdk.collect().length())
    }

    @Test
    fun `motion events pass the configured threshold and are rounded to the configured precision`() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        // A reading is kept only if it lies at least the threshold of 1.0 from the last reading.
        // Precision 1 rounds each kept value to one decimal.
        MeltatecSdk.start(app, switchedOn("isAccelerometerEvents")
            .put("accelerometerEventsThreshold", 1.0).put("sensorsDecimalPrecisionPoints", 1))

        send(accelerometer, 0f, 0f, 0.04f)   // 0.04 from the last reading (the origin): under the threshold
        send(accelerometer, 3f, 4f, 0.04f)   // 5.0 from the last reading
        send(accelerometer, 3f, 4f)          // not three values: not an accelerometer reading
        val events = MeltatecSdk.collect().getJSONArray("accelerometerEvents")

        assertEquals(1, events.length())
        // Only the 3, 4, 0.04 reading is kept. Rounded to one decimal it gives 3.0, 4.0 and 0.0,
        // at positions 3 to 5 of the entry.
        assertEquals(listOf(3.0, 4.0, 0.0), (3..5).map { events.getJSONArray(0).getDouble(it) })
    }
}
