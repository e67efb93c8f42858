/*
 * Runs two Robolectric checks on an object built from a MarketingCloudConfig and a Storage wrapper
 * around private shared preferences named piwama. One check stores a cached user id and then
 * expects a call on the object to throw StringIndexOutOfBoundsException. The other compares b()
 * with a one-element array.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.storage.j as Storage
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PiWamaPayloadTest {

    /**
     * These are real SharedPreferences from the Robolectric application, which is new for every
     * test, so stored values do not carry over from one test to the next.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("piwama", Context.MODE_PRIVATE)

    private val event = a(MarketingCloudConfig("app-id", "app.package"), Storage(preferences))

    @Test
    fun `payload building stops at its first hidden key`() {
        // commit writes synchronously, so the value is already stored when the call below runs.
        preferences.edit().putString("et_user_id_cache", "user").commit()

        assertThrows(StringIndexOutOfBoundsException::class.java) { event.a(JSONObject()) }
    }

    @Test
    fun `event values are the single empty value`() {
        assertArrayEquals(arrayOf<Any>(""), event.b())
    }
}
