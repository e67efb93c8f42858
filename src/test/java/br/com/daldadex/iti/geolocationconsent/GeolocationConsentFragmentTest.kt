/*
 * Drives `GeolocationConsentFragment` inside a plain AppCompatActivity host, with the feature
 * answering from MockWebServer. The feature records route calls in `calls` and analytics in
 * `events`. Each test queues its server answers before the fragment or a click triggers the
 * request, because MockWebServer replies in queue order. It then uses `waitUntil` until the
 * switch, the route calls or the view model settle, and reads requests back with `takeRequest` in
 * the order they were sent to check method, path and body. The server is shut down after each
 * test.
 */
package br.com.daldadex.iti.geolocationconsent

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.geolocationconsent.GeolocationConsentTestFeature.Companion.waitUntil
import br.com.daldadex.iti.geolocationconsent.ui.consent.ConsentActivity
import br.com.daldadex.iti.geolocationconsent.ui.initialFlow.GeolocationConsentFragment
import br.com.daldadex.iti.geolocationconsent.ui.initialFlow.GeolocationConsentViewModel
import com.elrerix.itiswitch.ItiSwitch
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeolocationConsentFragmentTest {

    /**
     * A var, because the Tetris test closes this feature and puts one built through Tetris in its
     * place.
     */
    private var feature = GeolocationConsentTestFeature()
    /**
     * `setup` brings the host up to resumed, so fragments can be committed into its content view
     * at once.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = feature.close()

    /**
     * One GEOLOCATION entry with no sub categories; only `has_consent` varies.
     */
    private fun consentAnswer(hasConsent: Boolean) = MockResponse().setBody(
        """{"consent_list":[{"consent_name":"GEOLOCATION","sub_categories":[],"has_consent":$hasConsent}]}"""
    )

    private fun show(consentUpdated: Boolean): GeolocationConsentFragment {
        val fragment = GeolocationConsentFragment.newInstance(consentUpdated)
        // `commitNow` adds the fragment synchronously, so its views exist when this returns and
        // its first consent fetch has been started.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Looked up through the host on each read, so it always finds the current fragment's switch.
     */
    private val switch get() = host.findViewById<ItiSwitch>(R.id.switchDataUse)

    /**
     * Clicks the inner SwitchCompat found by the switch library's id, as a user's tap would.
     */
    private fun ItiSwitch.toggle() = findViewById<SwitchCompat>(com.elrerix.itiswitch.R.id.itiSwitchButton).performClick()

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    @Test
    fun `a given consent shows the switch on with the item's texts`() {
        feature.server.enqueue(consentAnswer(true))
        show(consentUpdated = true)
        // `takeRequest` blocks until the fragment's fetch reaches the server, so this also proves
        // the fetch was sent.
        assertEquals("GET /charon/consent", feature.server.takeRequest().let { "${it.method} ${it.path}" })
        // The answer is applied on the main thread, so the switch is only checked once the looper
        // has run it.
        waitUntil { switch.isChecked }

        assertEquals("Geolocalização", text(com.elrerix.itiswitch.R.id.itiSwitchTitle))
        assertEquals("Consent geolocation description", text(com.elrerix.itiswitch.R.id.itiSwitchDescription))
        assertEquals("icon fraud prevention", text(R.id.tvInfoIcon))
        assertEquals("Consent geolocation disclaimer", text(R.id.tvInfoText))
        // Reading a given consent calls no route at all.
        assertTrue(feature.calls.isEmpty())
    }

    @Test
    fun `turning a given consent off updates it, sets the screen's result and shows the change`() {
        feature.server.enqueue(consentAnswer(true))
        show(consentUpdated = true)
        waitUntil { switch.isChecked }
        // Consumes the initial GET, so the next `takeRequest` returns the update.
        feature.server.takeRequest()

        // An empty 200 answer accepts the update.
        feature.server.enqueue(MockResponse())
        switch.toggle()
        waitUntil { feature.calls.isNotEmpty() }

        val update = feature.server.takeRequest()
        assertEquals("PUT /charon/consent", "${update.method} ${update.path}")
        // The body carries the OFFERS_OTHERS sub category although the read answer listed none, so
        // the update builds its own sub categories.
        assertTrue(update.body.readUtf8().contains(""""consent_name":"GEOLOCATION","sub_categories":["OFFERS_OTHERS""""))
        assertEquals(listOf("changed:false"), feature.calls)
        assertEquals(listOf("[MinhasPreferencias:SwitchComTooltip] AcionarSwitchConsentimento"), feature.events)
        // `getBooleanExtra` defaults to true here, so reading false proves the fragment set the
        // extra to false.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertFalse(shadowOf(host).resultIntent.getBooleanExtra("updateConsentResult", true))
    }

    @Test
    fun `a refused update puts the switch back and shows the generic failure`() {
        feature.server.enqueue(consentAnswer(true))
        show(consentUpdated = true)
        waitUntil { switch.isChecked }

        // A 500 refuses the update; the initial GET is left unread, since this test inspects no
        // request.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        switch.toggle()
        waitUntil { feature.calls.isNotEmpty() }

        assertEquals(listOf("failure"), feature.calls)
        // The switch is back on after the failure.
        assertTrue(switch.isChecked)
    }

    @Test
    fun `a consent never answered opens the consent screen, whose answer is registered and read again`() {
        // A 404 on the read is taken as a consent never answered.
        feature.server.enqueue(MockResponse().setResponseCode(404))
        val fragment = show(consentUpdated = true)
        // Provided by the fragment's own store, so it is the same view model the fragment drives.
        val viewModel = ViewModelProvider(fragment)[GeolocationConsentViewModel::class.java]
        // The switch stays off in this case, so the wait is on loading ending instead.
        waitUntil { viewModel.loading.value == false }
        feature.server.takeRequest()
        assertFalse(switch.isChecked)

        switch.toggle()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, next.component!!.className)
        // Toggling only opens the screen; the initial GET is still the only request.
        assertEquals(1, feature.server.requestCount)

        val consentScreen = Robolectric.buildActivity(ConsentActivity::class.java, next).setup().get()
        assertEquals("Geolocalização", consentScreen.findViewById<TextView>(R.id.tvConsentTitle).text.toString())
        // Two answers in order: an empty 200 for the registration POST, then a given consent for
        // the read that follows it.
        feature.server.enqueue(MockResponse())
        feature.server.enqueue(consentAnswer(true))
        consentScreen.findViewById<android.view.View>(R.id.btConsentAccept).performClick()
        // The screen finishes once the registration has been answered.
        waitUntil { consentScreen.isFinishing }

        val register = feature.server.takeRequest()
        assertEquals("POST /charon/consent", "${register.method} ${register.path}")
        assertTrue(register.body.readUtf8().contains(""""has_consent":true"""))
        // The fragment reads the consent again, and that answer turns the switch on.
        waitUntil { switch.isChecked }
        assertEquals("GET /charon/consent", feature.server.takeRequest().let { "${it.method} ${it.path}" })
        assertTrue(feature.events.contains("[TelaDeConsentimento] AcionarAceite"))
    }

    @Test
    fun `without a consent given here, turning the switch asks the app for the consent and sends nothing`() {
        // No answer is queued; with consentUpdated false the fragment does not fetch.
        show(consentUpdated = false)
        assertFalse(switch.isChecked)

        switch.toggle()
        waitUntil { feature.calls.isNotEmpty() }

        assertEquals(listOf("required"), feature.calls)
        // Zero requests: neither a fetch on showing nor an update on toggling.
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `without a network the consent is not fetched and the no-internet screen is shown`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active network info are cleared, so the fragment sees
        // no connection whichever of the two it checks.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        show(consentUpdated = true)
        waitUntil { feature.calls.isNotEmpty() }

        assertEquals(listOf("noInternet"), feature.calls)
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `through Tetris the consent fetch stops in Charon before sending, and shows the generic failure`() {
        // Stops the first feature's server before a Tetris-built feature takes its place.
        feature.close()
        feature = GeolocationConsentTestFeature(throughTetris = true)
        feature.server.enqueue(consentAnswer(true))
        val fragment = show(consentUpdated = true)
        waitUntil { feature.calls.isNotEmpty() }

        assertEquals(listOf("failure"), feature.calls)
        // The request never reaches the server, even though an answer is queued.
        assertEquals(0, feature.server.requestCount)
        // The Charon interceptor reads the call's path through its hidden separator (empty data); OkHttp
        // cancels the call and keeps that error beside it.
        val failure = ViewModelProvider(fragment)[GeolocationConsentViewModel::class.java].failure.value
        assertTrue((failure as ConsentFailure.BackendFailure).throwable.suppressed.single() is ArrayIndexOutOfBoundsException)
        // The switch stays off, since no consent was read.
        assertFalse(switch.isChecked)
    }
}
