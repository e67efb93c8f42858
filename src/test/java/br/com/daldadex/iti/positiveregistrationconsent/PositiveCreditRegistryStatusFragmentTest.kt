/*
 * Checks the consent status fragment, shown through PositiveRegistrationConsent's routes inside a
 * bare AppCompatActivity, against PositiveRegistrationConsentTestFeature. The tests set that
 * helper's answers map and read its requests and routeCalls lists. Each test chooses an answer, or
 * none, shows the fragment, and waits until the switch is visible and the progress is gone. It
 * then checks the switch, the warning card, the receipt button and what a click opens, and
 * feature.close runs after every test.
 */
package br.com.daldadex.iti.positiveregistrationconsent

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import br.com.daldadex.iti.positiveregistrationconsent.PositiveRegistrationConsentTestFeature.Companion.waitUntil
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout.PositiveRegistryOptoutActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptActivity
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
class PositiveCreditRegistryStatusFragmentTest {

    private val feature = PositiveRegistrationConsentTestFeature()
    /**
     * Built when the test instance is created; JUnit makes a new instance per test, so each test
     * gets its own host.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = feature.close()

    /**
     * The fragment is placed over android.R.id.content, and executePendingTransactions adds it at
     * once, so its views can be found right after show returns.
     */
    private fun show(enabled: Boolean) {
        PositiveRegistrationConsent.getRoutes()
            .showStatusFragment(host.supportFragmentManager, android.R.id.content, "CPF", enabled, null)
        host.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Getters look the view up again on every read, so they always see the views the fragment
     * currently shows.
     */
    private val switch get() = host.findViewById<ItiSwitch>(R.id.switchPositiveRegistryStatus)
    private val receiptButton get() = host.findViewById<View>(R.id.receiptButtonPositiveRegistryStatus)
    private val warning get() = host.findViewById<View>(R.id.cardWarningPositiveRegistryStatus)
    private val progress get() = host.findViewById<View>(R.id.progressPositiveRegistryStatus)
    /**
     * The click goes to the SwitchCompat inside ItiSwitch, found by the library's own id.
     */
    private fun toggle() = switch.findViewById<SwitchCompat>(com.elrerix.itiswitch.R.id.itiSwitchButton).performClick()
    /**
     * nextStartedActivity removes the activity it returns, so each call yields the next started
     * one.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun `an authorized consent shows the switch on and opens its receipt`() {
        feature.answer(isAuthorized = true)
        show(enabled = true)
        waitUntil { switch.visibility == View.VISIBLE && progress.visibility == View.GONE }

        assertTrue(switch.isChecked)
        assertEquals(View.GONE, warning.visibility)
        assertEquals(View.VISIBLE, receiptButton.visibility)
        assertEquals("Ver comprovante de autorização", host.findViewById<TextView>(R.id.tvHelpItemText).text.toString())

        receiptButton.performClick()
        assertEquals(PositiveRegistryReceiptActivity::class.java.name, nextStarted().component!!.className)

        toggle()
        assertEquals(PositiveRegistryOptoutActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `no consent found leaves the switch off without a receipt`() {
        // A 404 for the consent lookup is expected to mean that no consent was found.
        feature.answers["GET /charon/consposi"] = MockResponse().setResponseCode(404)
        show(enabled = true)
        waitUntil { switch.visibility == View.VISIBLE && progress.visibility == View.GONE }

        assertFalse(switch.isChecked)
        assertEquals(View.GONE, receiptButton.visibility)
        assertEquals(View.GONE, warning.visibility)
    }

    @Test
    fun `a turned off feature shows the warning and the switch opens the consent route`() {
        // With the feature turned off, the test expects no request at all and the warning shown.
        show(enabled = false)

        assertEquals(View.VISIBLE, warning.visibility)
        assertEquals(0, feature.requests.size)
        toggle()
        assertEquals(listOf("consent"), feature.routeCalls)
        // The switch is expected to stay off after the consent route opens.
        assertFalse(switch.isChecked)
    }

    @Test
    fun `an unreachable server disables the switch, which then opens the registration route`() {
        // Closing the feature before the fragment is shown leaves nothing to answer, so the lookup
        // cannot reach a server.
        feature.close()
        show(enabled = true)
        waitUntil { switch.visibility == View.VISIBLE && progress.visibility == View.GONE }

        assertEquals(View.VISIBLE, warning.visibility)
        toggle()
        assertEquals(listOf("registration"), feature.routeCalls)
    }
}
