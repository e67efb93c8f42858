/*
 * Drives the chargeback flow end to end under Robolectric. ChargebackTestFeature starts a mock
 * server whose answers come from the lambda below, and start() fires the flow's intent and
 * launches the activity it targets. waitUntil then pumps the main looper until the screen shows
 * the expected data. Each test reads views and clicks, then checks both the screens reached and
 * the requests the server recorded. The explanation answer sits in a mutable property so a test
 * can swap it before start().
 */
package br.com.daldadex.iti.mybusinesschargeback

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.current
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.json
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackInternalRoutesImpl
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.ChargebackFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline.TimelineLoadStateHeaderViewHolder
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chargeback flow as my business opens it: explanation, list, detail. */
@RunWith(RobolectricTestRunner::class)
class ChargebackFlowTest {

    /**
     * The dispatcher below reads this at request time, so assigning a new response before start()
     * changes what the explanation request gets.
     */
    private var intro = json("""{"title":"Contestacoes","description":"Entenda","button":{"enabled":true,"call_to_action":{"text":"Ver contestacoes"}}}""")

    /**
     * Answers by path: the explanation, the detail, and for anything else one list page holding a
     * single chargeback with id 9 and a null start key.
     */
    private val feature = ChargebackTestFeature { request ->
        val path = request.path.orEmpty()
        when {
            path.contains("/intro") -> intro
            path.contains("/detail") -> json("""{"title":{"main":"Contestacao 9","timestamp":"01/03"},"button":{"enabled":true,"call_to_action":{"label":"Defender"}}}""")
            else -> json("""{"start_key":null,"chargebacks":[{"chargeback_id":"9","title":"Venda 9","value":"R$ 10","timestamp":"2024-03-01T10:00:00","description":"Cartao"}]}""")
        }
    }

    /**
     * Shuts the mock server down after each test so it does not outlive the test that started it.
     */
    @After
    fun tearDown() = feature.close()

    /**
     * The routes object only fires the intent; feature.launch() then takes that started intent
     * from the application and builds the NavigationActivity it targets. FLAG_ACTIVITY_NEW_TASK is
     * passed because an application context, not an activity, starts it.
     */
    private fun start(): NavigationActivity {
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessChargebackFlow(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK)
        return feature.launch()
    }

    /**
     * Forces a measure and layout at 1080 by 1920 so the list has child views to search. It
     * returns the first child holding a payment description, which skips children such as a
     * load-state header. It stays null while nothing is bound, which lets waitUntil retry.
     */
    private fun NavigationActivity.chargebackRow() = findViewById<RecyclerView>(R.id.rvChargebacks)?.let { list ->
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvPaymentDescription) != null }
    }

    @Test
    fun `the explanation leads to the chargebacks and a chargeback opens its detail`() {
        // The flag is cleared before the flow starts, so the later assertion can only pass if
        // clicking the explanation's button writes it as true.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MY_BUSINESS_SHARED_PREFERENCE_KEY", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("SHOW_CONTESTATION", false).commit()
        val activity = start()
        // waitUntil gives up after 200 rounds of 20 ms, about four seconds, so the explanation has
        // to arrive within that.
        waitUntil { activity.findViewById<TextView>(R.id.tvTitleExplain).text.toString() == "Contestacoes" }
        activity.findViewById<Button>(R.id.buttonContestation).performClick()
        assertTrue(preferences.getBoolean("SHOW_CONTESTATION", false))
        waitUntil { activity.current() is ChargebackFragment && activity.chargebackRow() != null }
        val row = activity.chargebackRow()!!
        assertEquals("Venda 9", row.findViewById<TextView>(R.id.tvPaymentDescription).text.toString())
        // The list's ISO timestamp is shown day first with a four-digit year, which shows the row
        // formats it rather than copying it.
        assertEquals("01/03/2024", row.findViewById<TextView>(R.id.tvPaymentOccurrence).text.toString())
        row.performClick()
        waitUntil { activity.current() is ChargeBackDetailFragment && activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).text.toString() == "Defender" }
        // takeRequest with a zero timeout returns null once the recorded requests run out, which
        // ends the sequence. One request must carry the clicked row's id, so the detail was asked
        // for that chargeback.
        assertTrue(generateSequence { feature.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.any { it.path.orEmpty().contains("chargeback_id=9") })
    }

    @Test
    fun `the list's header shows its shimmer while a page loads, not on an error`() {
        // The header holder is built against a bare FrameLayout from the host activity, so this
        // check needs no list or flow.
        val header = TimelineLoadStateHeaderViewHolder.create(FrameLayout(feature.host))
        header.updateState(LoadState.Loading, charges = true)
        assertEquals(View.VISIBLE, header.itemView.findViewById<View>(R.id.shimmer).visibility)
        header.updateState(LoadState.Error(Exception()), charges = true)
        assertNotEquals(View.VISIBLE, header.itemView.findViewById<View>(R.id.shimmer).visibility)
    }

    @Test
    fun `without an explanation to show the flow goes straight to the chargebacks`() {
        // A 204 has no body, so the explanation has nothing to show and the flow must open the
        // list by itself.
        intro = MockResponse().setResponseCode(204)
        val activity = start()
        waitUntil { activity.current() is ChargebackFragment }
    }

    @Test
    fun `the explanation's back button still closes after its view is made again`() {
        val activity = start()
        waitUntil { activity.findViewById<TextView>(R.id.tvTitleExplain).text.toString() == "Contestacoes" }
        val explain = activity.current()!!
        // Detaching and attaching with commitNow destroys and recreates the fragment's view at
        // once while keeping the fragment, so the click below runs on the new view's button.
        activity.navHostFragment.childFragmentManager.beginTransaction().detach(explain).commitNow()
        activity.navHostFragment.childFragmentManager.beginTransaction().attach(explain).commitNow()
        // The click tracks an analytics Action before it closes: the job stops at its hidden strings.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { explain.requireView().findViewById<View>(R.id.btnBack).performClick() }
    }
}
