/*
 * Checks three beacon pieces: BeaconConfig.withPage copying a configuration for a new page,
 * BeaconConfig.getViewField reading View internals by field name, and a serialized beacon writing
 * its stored JSON unchanged.
 */
package com.appdynamics.eumagent.runtime.private_

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringWriter

@RunWith(RobolectricTestRunner::class)
class BeaconConfigTest {

    /**
     * This is a positional fixture. The tests below compare against its app key, session and
     * version code 7, and its page name and tag are the ones withPage must replace.
     */
    private val config = BeaconConfig(
        "app-key", 7, "device", "user", "session", "carrier", "wifi", 1L, "15", "model", 420, "pt_BR",
        "old-tag", "OldPage", emptyMap(), "App", "1.0", null
    )

    @Test
    fun `withPage keeps the session and replaces page name, user tag and extras`() {
        val extras = mapOf<Class<*>, Map<String, Any>>(String::class.java to mapOf("k" to "v"))

        val paged = config.withPage("Home", "new-tag", extras)

        assertEquals("Home", paged.pageName)
        assertEquals("new-tag", paged.userTag)
        // The same instance comes back, so withPage keeps the caller's map and does not copy it.
        assertSame(extras, paged.extras)
        assertEquals("app-key", paged.appKey)
        assertEquals("session", paged.sessionId)
        assertEquals(7, paged.versionCode)
    }

    @Test
    fun `getViewField reads View's own fields and, failing that, its listener holder`() {
        val view = View(RuntimeEnvironment.getApplication())
        view.id = 42
        val listener = View.OnClickListener { }
        view.setOnClickListener(listener)

        // mID is declared on View, so the first lookup finds it and returns the id set above.
        assertEquals(42, BeaconConfig.getViewField(view, "mID"))
        // mOnClickListener is not a field of View itself, so only the fallback to the listener
        // holder finds it.
        assertSame(listener, BeaconConfig.getViewField(view, "mOnClickListener"))
        assertNull(BeaconConfig.getViewField(null, "mID"))
        // a view with no listener set has no holder
        assertNull(BeaconConfig.getViewField(View(RuntimeEnvironment.getApplication()), "mOnClickListener"))
    }

    @Test
    fun `serialized beacon writes its contents as they are`() {
        val beacon = SerializedBeacon.Factory2().create(5L, "{\"a\":1}")
        val out = StringWriter()

        beacon.writeTo(out)

        assertEquals("{\"a\":1}", out.toString())
        assertEquals(5L, beacon.timestamp)
    }
}
