/*
 * Tests the notification feature's screens under Robolectric. WhatsNewActivity is loaded by class
 * name and started with an ItiInAppNotification under the extra "keyGhostNotification". Its texts
 * are read and its buttons pressed. PushRedirectionActivity is started through its own
 * createIntent and judged by the ACTION_VIEW intent it starts next, which TestRoutes builds from
 * the link. Before each test the feature is initialised again with fresh TestRoutes and the server
 * URL.
 */
package br.com.daldadex.iti.notification

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.notification.domain.entity.ButtonType
import br.com.daldadex.iti.notification.domain.entity.InAppType
import br.com.daldadex.iti.notification.domain.entity.ItiInAppNotification
import br.com.daldadex.iti.notification.domain.entity.ItiNotification
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.notification.presentation.PushRedirectionActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {

    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startFeature() {
        // Runs before each test so every screen resolves its routes from a new TestRoutes.
        NotificationFeature.init(context, TestRoutes(), server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds the notification positionally; only buttonInapp and secondLink vary. The asserts
     * below read "Novidade" as title, the long text as description, "Quero ver" as primary label
     * and "Depois" as secondary label.
     */
    private fun inApp(buttonInapp: ButtonType = ButtonType.FALSE, secondLink: String? = "iti://segundo") = ItiInAppNotification(
        "push-1", 7, "Agora você pode pagar por aproximação", null, "Novidade", null, "delivery-1", null,
        "iti://redirect", null, null, "whatsnew_pagamento", "Quero ver", "iti://primeiro", "Depois", secondLink,
        "home", InAppType.DEFAULT, buttonInapp, "2099-01-01"
    )

    // WhatsNewActivity is internal to the feature: started by its name, with the extra it reads.
    private val whatsNew = Class.forName("br.com.daldadex.iti.notification.presentation.whatsnew.WhatsNewActivity")
        .asSubclass(AppCompatActivity::class.java)

    /**
     * setup drives the activity to resumed, so its views are bound before the test reads them.
     */
    private fun startWhatsNew(notification: ItiInAppNotification) = Robolectric.buildActivity(
        whatsNew,
        Intent(context, whatsNew).putExtra("keyGhostNotification", notification)
    ).setup().get()

    @Test
    fun `what's new shows the in-app notification, its primary button stops at the link's hidden prefix`() {
        val activity = startWhatsNew(inApp())

        assertEquals("Novidade", activity.findViewById<TextView>(R.id.tvFeatureTitle).text.toString())
        assertEquals("Agora você pode pagar por aproximação", activity.findViewById<TextView>(R.id.tvFeatureDescription).text.toString())
        assertEquals("Quero ver", activity.findViewById<Button>(R.id.btPrimaryWhatsNew).text.toString())
        assertEquals("Depois", activity.findViewById<Button>(R.id.btSecondaryWhatsNew).text.toString())
        // The prefix stripped from the deep link is a hidden string whose data the file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<Button>(R.id.btPrimaryWhatsNew).performClick()
        }
        // After the failed click no activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `what's new closes with its close button`() {
        val activity = startWhatsNew(inApp())

        activity.findViewById<Button>(R.id.btWhatsNewClose).performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun `what's new hides its secondary button when the push says so, and a secondary button without link just closes`() {
        // ButtonType.TRUE hides the secondary button, and its link is null. The click below still
        // runs its listener even though the view is GONE.
        val activity = startWhatsNew(inApp(ButtonType.TRUE, secondLink = null))

        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btSecondaryWhatsNew).visibility)
        activity.findViewById<Button>(R.id.btSecondaryWhatsNew).performClick()
        // A secondary button without a link starts nothing and only finishes the screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    /**
     * Only the numeric id and the redirect link vary between the two redirect tests.
     */
    private fun push(mId: Int, redirect: String?) =
        ItiNotification("push-2", mId, "user-1", "Você recebeu R$ 10,00", null, pushRedirect = redirect)

    @Test
    fun `a tapped push opens its redirect link`() {
        val activity = Robolectric.buildActivity(
            PushRedirectionActivity::class.java,
            PushRedirectionActivity.createIntent(context, push(0, " iti://extrato "))
        ).setup().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("iti://extrato", started.dataString)
        // The activity finishes itself once it has forwarded the link.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a push without redirect opens the app's default link`() {
        val activity = Robolectric.buildActivity(
            PushRedirectionActivity::class.java,
            PushRedirectionActivity.createIntent(context, push(0, "  "))
        ).setup().get()

        assertEquals("iti://home", shadowOf(activity).nextStartedActivity.dataString)
    }
}
