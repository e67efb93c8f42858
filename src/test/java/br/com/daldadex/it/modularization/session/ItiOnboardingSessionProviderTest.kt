/*
 * Checks the device description that the onboarding session provider builds from the local device
 * data source. It fixes the Android ID in Robolectric's secure settings, parses the returned JSON
 * string with Gson, and compares its three fields with the fixed ID, the build model and a
 * platform literal.
 */
package br.com.daldadex.it.modularization.session

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The onboarding's registration carries this device as the app's session provider describes it. */
@RunWith(RobolectricTestRunner::class)
class ItiOnboardingSessionProviderTest {

    @Test
    fun `the device info is this device's id, model and platform`() {
        val application: Application = RuntimeEnvironment.getApplication()
        // Robolectric's settings let the test choose the Android ID, so the expected device_id is
        // known in advance.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "device-1")

        // deviceInfo returns a JSON string rather than an object, so it is parsed before its
        // fields are read.
        val info = JsonParser.parseString(
            ItiOnboardingSessionProvider(LocalDeviceDataSource(application), application).deviceInfo()
        ).asJsonObject

        assertEquals("device-1", info["device_id"].asString)
        assertEquals(Build.MODEL, info["device_name"].asString)
        assertEquals("android", info["device_type"].asString)
    }
}
