/*
 * Drives the consent screens under Robolectric. Each test starts an activity through
 * graph.onGraph, clicks its views and pumps the main looper with waitFor. It then checks what the
 * screen shows, which activity it started and how many requests reached graph.server.
 * SessionUtil.features is a shared map of feature flags that tests fill before starting a screen,
 * so it is cleared both before and after every test. Several tests expect a stop rather than a
 * result and assert where the call ended, by exception type and by a class name found in the stack
 * trace.
 */
package com.daldadex.iti.features.consent

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity
import com.daldadex.iti.features.consent.ui.preferences.WhatsappTermsActivity
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity

/** The consent screens, injected through the app's own component, its services on graph.server. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    /**
     * The Robolectric application of the run; offline changes its connectivity service, one test
     * grants permissions on it, and its shared preferences are read back after a screen closes.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own graph, and
     * tearDown shuts it down.
     */
    private val graph = AppGraph()

    /**
     * Clearing here as well means each test starts from an empty flag map, whatever ran before it
     * in the same process.
     */
    @Before
    fun setUp() = SessionUtil.features.clear()

    @After
    fun tearDown() {
        SessionUtil.features.clear()
        graph.shutdown()
    }

    /**
     * Builds the activity with the given intent, or a default one for the class when intent is
     * null, and hands the controller to graph.onGraph. setup then runs the activity through
     * create, start and resume before the activity is returned, so views can be looked up at once.
     */
    private fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent? = null) =
        graph.onGraph(Robolectric.buildActivity(type, intent)).setup().get()

    /** Runs the main looper until [done], while the IO dispatcher answers. */
    private fun waitFor(done: () -> Boolean) {
        // At most 200 rounds with a 20 ms sleep each, about four seconds in all. Work posted back
        // to the main looper only runs when the looper is idled, so each round idles before
        // checking done.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // A last idle after the rounds run out lets anything posted during the final sleep run. A
        // timeout is not reported here; the caller's own assertion fails instead.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Marks the default network inactive and removes the active network info, so code asking
     * ConnectivityManager finds no connection.
     */
    private fun offline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun RecyclerView.layOut() {
        // The width is fixed at exactly 1080 px and the height is left unspecified, so the list
        // measures to the full height of its items. Without this measure and layout the
        // RecyclerView would create no child views and childCount would stay 0.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun `the consent screen's registration stops in Tetris' Charon interceptor at its hidden path, and shows the error`() {
        // A plain activity is used as the caller, so the intent that open starts can be taken from
        // its shadow and passed to start.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Stays null until the callback given to open is called.
        var answer: Boolean? = null
        ConsentActivity.open(caller, ConsentType.GEOLOCATION) { answer = it }

        val screen = start(ConsentActivity::class.java, shadowOf(caller).nextStartedActivity)
        assertEquals("Geolocalização", screen.findViewById<TextView>(R.id.tvConsentTitle).text.toString())
        screen.findViewById<Button>(R.id.btConsentAccept).performClick()
        // waitFor keeps pumping the looper until the error view becomes visible or the rounds run
        // out.
        waitFor { screen.findViewById<View>(R.id.tvConsentError).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvConsentError).visibility)
        assertNull(answer)
        // Zero requests on graph.server means the registration stopped before any request left the
        // client.
        assertEquals(0, graph.server.requestCount)
        // Calling the same API directly through Tetris.apiBuilder ends the same way. The
        // IOException carries exactly one suppressed exception, which must be an
        // ArrayIndexOutOfBoundsException with a CharonRequestInterceptor frame in its stack.
        val stop = assertThrows(IOException::class.java) { runBlocking { Tetris.apiBuilder.createService(ConsentApi::class).getConsent() } }
        val cause = stop.suppressed.single()
        assertTrue(cause.toString(), cause is ArrayIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.className.endsWith("CharonRequestInterceptor") })
    }

    @Test
    fun `without a network the registration fails, the error shows and leaving answers no`() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Boolean? = null
        ConsentActivity.open(caller, ConsentType.GEOLOCATION) { answer = it }
        // Connectivity is switched off after open but before the screen starts, so the screen has
        // no network from the start.
        offline()

        val screen = start(ConsentActivity::class.java, shadowOf(caller).nextStartedActivity)
        screen.findViewById<Button>(R.id.btConsentAccept).performClick()
        val error = screen.findViewById<TextView>(R.id.tvConsentError)
        waitFor { error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        // The accept button must still be enabled once the error shows.
        assertTrue(screen.findViewById<Button>(R.id.btConsentAccept).isEnabled)
        assertNull(answer)
        assertEquals(0, graph.server.requestCount)
        // Leaving with back press delivers false to the callback, whereas the failed registration
        // delivered nothing at all.
        screen.onBackPressed()
        assertEquals(false, answer)
    }

    @Test
    fun `the geolocation awareness screen asks for the permission and closes once it is granted`() {
        // Both location permissions are granted before the screen starts; the test then expects
        // the permission button to finish the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = start(GeolocationAwareActivity::class.java)

        assertEquals(
            "Geolocation aware description secondary",
            screen.findViewById<TextView>(R.id.geolocationDescriptionTextSecondary).text.toString()
        )
        screen.findViewById<View>(R.id.permissionGeoButton).performClick()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        val preferences = app.sharedPreferences()
        // The getBoolean default of false makes a missing key fail the check, just as a stored
        // false would.
        assertTrue(preferences.contains("consent_view_geolocation_aware_timestamp"))
        assertTrue(preferences.getBoolean("consent_view_geolocation_permission_granted", false))
    }

    @Test
    fun `the preferences screen shows the help, whose entries open the app's screens, and no consent its fetch could not get`() {
        SessionUtil.features["feat_geolocation_consent"] = true
        SessionUtil.features["feat_my_preferences_faq"] = true

        val screen = start(ConsentMyPreferencesActivity::class.java)
        // A condition that is never true makes waitFor run all 200 rounds, giving the preferences
        // fetch its full time before the checks.
        waitFor { false }

        // A null adapter counts as zero items; the fetch brings back no consent, so no consent
        // rows may be shown.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rvConsentPreferences).adapter?.itemCount ?: 0)
        val help = screen.findViewById<RecyclerView>(R.id.rvPreferencesHelp)
        assertEquals(View.VISIBLE, help.visibility)
        help.layOut()
        // Exactly two help entries must be laid out. The second opens the FAQ search screen and
        // the first opens the chat screen, each read as the next activity the screen started.
        assertEquals(2, help.childCount)
        help.getChildAt(1).performClick()
        assertEquals(AttendanceSearchFaqActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        help.getChildAt(0).performClick()
        assertEquals(ChatMessengerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The WhatsApp terms link stays hidden because its flag is not set in this test.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvWhatsappTerms).visibility)
    }

    @Test
    fun `the WhatsApp terms open from the preferences and show the terms under their header`() {
        SessionUtil.features["feat_my_preferences_communication_preferences_whatsapp"] = true
        val preferences = start(ConsentMyPreferencesActivity::class.java)
        val link = preferences.findViewById<View>(R.id.tvWhatsappTerms)
        assertEquals(View.VISIBLE, link.visibility)
        // With only the WhatsApp flag set, the consent list is hidden.
        assertEquals(View.GONE, preferences.findViewById<View>(R.id.rvConsentPreferences).visibility)
        link.performClick()
        val intent = shadowOf(preferences).nextStartedActivity
        assertEquals(WhatsappTermsActivity::class.java.name, intent.component?.className)

        // The intent the link started is reused to start the terms screen, so the terms screen
        // receives exactly the extras the preferences screen sent.
        val terms = start(WhatsappTermsActivity::class.java, intent)

        assertEquals(
            "Communication WhatsApp terms of use",
            terms.findViewById<HeaderSimpleView>(R.id.headerWhatsappTerms).titleView.text.toString()
        )
        val container = terms.findViewById<LinearLayoutCompat>(R.id.termsWhatsappContainer)
        // The container holds exactly two text views: the title line first, the content second.
        assertEquals(2, container.childCount)
        assertEquals("Communication WhatsApp terms of use iti", (container.getChildAt(0) as TextView).text.toString())
        assertEquals("Communication WhatsApp terms of use content", (container.getChildAt(1) as TextView).text.toString())
        assertFalse(terms.isFinishing)
    }

    @Test
    fun `once the app has started them, the positive registry and communication sections stop at sdk-core's TLS pin table`() {
        SessionUtil.features["feat_consent_cadastro_positivo"] = true
        SessionUtil.features["feat_my_preferences_communication_preferences"] = true
        // androidInjector() is called on the application before the two modules are built from the
        // application and its component.
        val application = graph.application.apply { androidInjector() }
        PositiveRegistrationConsentModule(application, application.component)
        CommunicationConsentModule(application, application.component)

        // Starting the preferences screen with both flags must throw. The test walks the cause
        // chain to the first LinkageError, which must be an initializer failure or a missing class
        // definition, with the SDK provider class named in the assertion in its stack.
        val stop = assertThrows(Throwable::class.java) { start(ConsentMyPreferencesActivity::class.java) }

        val linkage = generateSequence(stop) { it.cause }.first { it is LinkageError }
        assertTrue(linkage.toString(), linkage is ExceptionInInitializerError || linkage is NoClassDefFoundError)
        assertTrue(linkage.stackTrace.any { it.className.endsWith("ItauSdkProvider") })
    }
}
