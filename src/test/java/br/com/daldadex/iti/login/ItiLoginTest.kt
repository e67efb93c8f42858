/*
 * Drives the login feature through its builder under Robolectric, with analytics and callbacks
 * that only record what they receive. Each test calls start, which builds the feature from a plain
 * host activity, checks that it launched MainActivity, then creates that activity from the
 * captured intent and idles the main looper. The assertions then read the screens and events lists
 * and the noticesSent count, after the UI has acted.
 */
package br.com.daldadex.iti.login

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.daldadex.ids.components.IdsMainButton
import br.com.daldadex.iti.login.commons.providers.ItiLoginAnalyticsProvider
import br.com.daldadex.iti.login.commons.view.ItiLoginUnavailableLoginFragment
import br.com.daldadex.iti.login.commons.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItiLoginTest {

    private val screens = mutableListOf<String>()
    private val events = mutableListOf<String>()
    private var noticesSent = 0

    private val analytics = object : ItiLoginAnalyticsProvider {
        override fun trackScreen(activity: Activity, attrs: Bundle, screenName: String) {
            // Stores the screen name and its it_pagename attribute joined by one space. The first
            // test splits on that space, so its destructuring needs both parts to contain no
            // space.
            screens += "$screenName ${attrs.getString("it_pagename")}"
        }
        override fun trackEvent(attrs: Bundle, eventName: String) {
            // Flattens each event to its attribute values, not its name, sorted with null as empty
            // and joined by commas, so Bundle key order does not matter.
            events += attrs.keySet().map { attrs.getString(it) }.sortedBy { it.orEmpty() }.joinToString(",")
        }
    }

    private val callbacks = object : ItiLoginCallbacks {
        override fun setLoginAction(loginAction: () -> Unit) = Unit
        // Calls onSent at once, so the button's confirmed state is reached within the same click
        // and looper idle.
        override fun sendNotice(onSent: () -> Unit) { noticesSent++; onSent() }
    }

    /** Starts the feature from the app's screen through its initializer and opens the screen it started. */
    private fun start(loginAvailable: Boolean): MainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ItiLoginInitializer.Builder(host, ItiLoginDependencies(analytics), ItiLoginToggles(loginAvailable), callbacks).build()
        // The builder shows nothing itself; it must start MainActivity from the host, and that
        // intent is read back from the host's shadow.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Idling lets posted work such as the fragment commit and the screen tracking finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `login unavailable shows the unavailable screen and the notice button sends the notice and confirms it`() {
        val activity = start(loginAvailable = false)

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is ItiLoginUnavailableLoginFragment)
        assertEquals(1, screens.size)
        val (screenName, pageName) = screens.single().split(" ")
        // The tracked screen name and its it_pagename attribute must be the same string.
        assertEquals(screenName, pageName)

        val button = fragment!!.requireView().findViewById<IdsMainButton>(R.id.sendNoticeButton)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, noticesSent)
        // The expected value is already in sorted order with the page name second, which holds
        // only while that name sorts between "Clique" and "ReceberAviso".
        assertEquals(listOf("Clique,LOGIN_FAILURE,ReceberAviso".replace("LOGIN_FAILURE", pageName)), events)
        assertEquals(activity.getString(R.string.itau_iti_login_you_will_be_notified), button.text)
        // After sending, the button shows the notified text, stops taking clicks and gives
        // accessibility the same text.
        assertFalse(button.isClickable)
        assertEquals(activity.getString(R.string.itau_iti_login_you_will_be_notified), button.contentDescription)
    }

    @Test
    fun `login available adds no screen`() {
        val activity = start(loginAvailable = true)

        // With login available, the activity hosts no fragment and tracks no screen, yet it does
        // not finish.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
        assertTrue(screens.isEmpty())
        assertFalse(activity.isFinishing)
    }
}
