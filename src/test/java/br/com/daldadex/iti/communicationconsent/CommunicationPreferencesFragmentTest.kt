/*
 * Tests the preferences fragment, which CommunicationConsent.getRoutes().showPreferences places
 * into a bare AppCompatActivity. Each test follows the same order: register server answers through
 * answer(), call show(), then use waitUntil to turn the main looper until the list, the whatsapp
 * switch and the loading view settle, because the reads run on IO threads. Row helpers treat each
 * RecyclerView child as an ItiSwitch and reach its title and inner switch. Assertions cover the
 * rendered titles and states, the requests and bodies the harness recorded, and the order of route
 * calls.
 */
package br.com.daldadex.iti.communicationconsent

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.communicationconsent.CommunicationConsentTestFeature.Companion.waitUntil
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsent
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentTrackerImpl
import com.elrerix.itiswitch.ItiSwitch
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunicationPreferencesFragmentTest {

    private val feature = CommunicationConsentTestFeature()
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = feature.close()

    /**
     * Registers the two reads the screen makes: the stored list under middleware and the whatsapp
     * value under charon. The whatsapp value defaults to true. `preferences` is placed inside the
     * JSON array as given, so "" produces an empty list.
     */
    private fun answer(preferences: String, whatsapp: MockResponse = whatsappAnswer(true)) {
        feature.answers["POST /middleware/loadCommunicationPreferences"] =
            MockResponse().setBody("""{"preferencias":[$preferences]}""")
        feature.answers["GET /charon/comupref"] = whatsapp
    }

    private fun whatsappAnswer(value: Boolean) =
        MockResponse().setBody("""{"preference_name":"whatsapp","preference_value":$value}""")

    /**
     * executePendingTransactions attaches the fragment right away instead of on a later looper
     * pass, so its views exist when the next line runs.
     */
    private fun show(isInitialFlow: Boolean = false) {
        CommunicationConsent.getRoutes()
            .showPreferences(host.supportFragmentManager, isInitialFlow, true, android.R.id.content)
        host.supportFragmentManager.executePendingTransactions()
    }

    /**
     * These getters look the views up again on every access, because the views exist only after
     * show().
     */
    private val rows get() = host.findViewById<RecyclerView>(R.id.rvPreferences)
    /**
     * getChildAt counts only the children attached right now, so index 0 is the first visible row.
     */
    private fun row(index: Int) = rows.getChildAt(index) as ItiSwitch
    private fun ItiSwitch.title() = findViewById<TextView>(com.elrerix.itiswitch.R.id.itiSwitchTitle).text.toString()
    private fun ItiSwitch.toggle() = findViewById<SwitchCompat>(com.elrerix.itiswitch.R.id.itiSwitchButton).performClick()
    private val whatsapp get() = host.findViewById<ItiSwitch>(R.id.switchWhatsapp)
    private val loading get() = host.findViewById<View>(R.id.pbPreferencesLoading)

    @Test
    fun `the screen shows the stored preferences and the WhatsApp choice read from the services`() {
        answer("""{"nome_meio_comunicacao":"e-mail","indicador_preferencia":true},{"nome_meio_comunicacao":"push","indicador_preferencia":false}""")
        show()
        // All three conditions are awaited because the two reads finish independently of each
        // other.
        waitUntil { rows.childCount == 2 && whatsapp.isChecked && loading.visibility == View.GONE }

        // Stored names map to display titles: "e-mail" becomes "E-mail" and "push" becomes
        // "Notificações".
        assertEquals(listOf("E-mail", "Notificações"), listOf(row(0).title(), row(1).title()))
        assertEquals(listOf(true, false), listOf(row(0).isChecked, row(1).isChecked))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.ccPreferencesHeader).visibility)
        // Compared as a set because the two reads can arrive in either order. The paths here keep
        // their queries, so this also shows that neither read sent one.
        assertEquals(setOf("POST /middleware/loadCommunicationPreferences", "GET /charon/comupref"),
            feature.requests.map { "${it.method} ${it.path}" }.toSet())
    }

    @Test
    fun `switching a stored row sends the whole set by the update operation`() {
        // The SMS option's own id is a hidden string, so a stored "sms" row is not tracked.
        answer("""{"nome_meio_comunicacao":"sms","indicador_preferencia":false}""")
        feature.answers["POST /middleware/updateCommunicationPreferences"] = MockResponse()
        show()
        waitUntil { rows.childCount == 1 && loading.visibility == View.GONE }

        row(0).toggle()
        // Three requests means the two initial reads plus the update.
        waitUntil { feature.requests.size == 3 && loading.visibility == View.GONE }

        val update = feature.requests.last()
        assertEquals("/middleware/updateCommunicationPreferences", update.path)
        // The stored "sms" row comes back as "SMS" with its value flipped to true, inside a full
        // "preferencias" array.
        assertEquals("""{"preferencias":[{"nome_meio_comunicacao":"SMS","indicador_preferencia":true}]}""", update.body.readUtf8())
        assertTrue(row(0).isChecked)
        // A successful update leaves the error view hidden.
        assertEquals(View.GONE, host.findViewById<View>(R.id.tvPreferencesError).visibility)
    }

    @Test
    fun `switching a tracked row or WhatsApp stops at the tracker's hidden tag before sending`() {
        answer("""{"nome_meio_comunicacao":"e-mail","indicador_preferencia":true}""")
        show()
        waitUntil { rows.childCount == 1 && whatsapp.isChecked && loading.visibility == View.GONE }

        // Both toggles are checked the same way: each click throws ArrayIndexOutOfBoundsException
        // from a frame inside CommunicationConsentTrackerImpl.
        for (toggle in listOf({ row(0).toggle() }, { whatsapp.toggle() })) {
            val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { toggle() }
            assertTrue(stop.stackTrace.any { it.className.startsWith(CommunicationConsentTrackerImpl::class.java.name) })
        }
        // Only the two initial reads reached the server, so neither toggle sent anything.
        assertEquals(2, feature.requests.size)
    }

    @Test
    fun `a failed WhatsApp read shows the error and none of the preferences`() {
        // The whatsapp read is answered with 204 and no body, while the stored list read succeeds.
        answer("""{"nome_meio_comunicacao":"e-mail","indicador_preferencia":true}""", MockResponse().setResponseCode(204))
        show()
        val error = host.findViewById<TextView>(R.id.tvPreferencesError)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals(host.getString(R.string.cc_preferences_error), error.text.toString())
        // No rows are shown, even though the stored list read succeeded.
        assertEquals(0, rows.childCount)
    }

    @Test
    fun `in the initial flow continue starts the flow, and close closes the consent`() {
        // An empty list is enough, and nothing is awaited, because both buttons work without
        // loaded data.
        answer("")
        show(isInitialFlow = true)

        host.findViewById<View>(R.id.btPreferencesContinue).performClick()
        host.findViewById<View>(R.id.btPreferencesClose).performClick()

        // The route calls follow the click order: continue leads to startFlow, and close leads to
        // closeConsent.
        assertEquals(listOf("startFlow", "closeConsent"), feature.routeCalls)
    }
}
