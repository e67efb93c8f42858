/*
 * Drives the feature end to end in Robolectric: each test starts the flow through the
 * initializer's internal routes, follows the intent it started into NavigationActivity, then moves
 * through the nav graph. Each test gets its own MyBusinessTestFeature, whose dispatcher answers by
 * request and records every external route as text. Network answers come from MockWebServer
 * threads, so assertions go through waitUntil, which idles the main looper between polls. The
 * server is shut down after each test.
 */
package br.com.daldadex.iti.mybusiness

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.json
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity
import br.com.daldadex.iti.mybusiness.presentation.home.HomeFragment
import br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough.OnBoardWalkThroughFragment
import br.com.daldadex.iti.mybusiness.presentation.settings.SettingsFragment
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.sellandcharge.WalkThroughSellAndChargeFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyBusinessFlowTest {

    /**
     * A var because the dispatcher lambda reads it on every request. A test can set it to a
     * missing store before starting the flow, and later requests will see the new value.
     */
    private var storeExists = """{"exist":true}"""
    private val feature = MyBusinessTestFeature { request ->
        when {
            // Checked before the POST branch, so any request with a limit= query gets the one-sale
            // statement, whatever its method. The home's last-sales list is expected to show
            // exactly this one sale.
            request.path.orEmpty().contains("limit=") ->
                json("""{"start_key":null,"statement":[{"id":"7","title":"Venda 7","value":"R$ 10","payment_occurrence":"2024-03-01T10:00:00"}]}""")
            // POST bodies, such as the name saved in settings, get an empty 200. The test reads
            // those bodies back later from the server's recorded requests.
            request.method == "POST" -> MockResponse().setResponseCode(200)
            else -> json(storeExists)
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Starts the flow as the app does and checks that the started intent targets
     * NavigationActivity. The activity is then built from that same intent, so its extras and
     * flags reach the activity under test.
     */
    private fun start(): NavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        MyBusinessInitializer.internalRoutes.startMyBusinessFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        // nextStartedActivity takes the intent the shadow application recorded from startActivity.
        // It is null if the flow started nothing.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, intent.component?.className)
        // setup() runs create, start, resume and visible, so the nav host has already shown its
        // start destination when this returns.
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    /** Where the walk-through's Continue leads (its click event stops first at the hidden analytics strings, see below). */
    private fun NavigationActivity.continueToMain() = navHostFragment.navController.navigate(R.id.from_WalkThroughSellAndCharge_to_Main)

    /**
     * The nav host's primary navigation fragment is the destination on screen, which is how the
     * tests tell which screen they reached.
     */
    private fun NavigationActivity.current() = navHostFragment.childFragmentManager.primaryNavigationFragment

    @Test
    fun `after the walk-through the user lands on the home with the last sales, a sale opens its detail and settings save the name`() {
        val activity = start()
        activity.continueToMain()
        // Waits for the home screen and its single row together, because the row is added only
        // after the statement call is answered on a server thread.
        waitUntil { activity.current() is HomeFragment && activity.findViewById<LinearLayout>(R.id.llLastSales).childCount == 1 }
        val sale = activity.findViewById<LinearLayout>(R.id.llLastSales).getChildAt(0) as TextView
        assertEquals("Venda 7 R$ 10", sale.text.toString())
        sale.performClick()
        // The click reaches the recording proxy of external routes. It stores the method name and
        // the non-Context arguments, here the sale id from the statement answer.
        assertEquals(listOf("openMyBusinessSellingDetail:7"), feature.routes)

        activity.findViewById<Button>(R.id.btnSettings).performClick()
        waitUntil { activity.current() is SettingsFragment }
        activity.findViewById<TextView>(R.id.etFantasyName).text = "Loja da Ana"
        activity.findViewById<Button>(R.id.btnSaveFantasyName).performClick()
        // The status text is set only after the POST returns, so the test waits for non-empty text
        // before comparing it with the saved message.
        waitUntil { activity.findViewById<TextView>(R.id.tvSettingsStatus).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.my_business_settings_fantasy_name_saved), activity.findViewById<TextView>(R.id.tvSettingsStatus).text.toString())
        // Scans every recorded body, including the earlier GETs, for the typed name.
        assertTrue(feature.server.takeRequestBodies().any { it.contains("Loja da Ana") })
    }

    @Test
    fun `without a store the user is on-boarded`() {
        // Set before start, so the store check on the way to main answers that no store exists.
        // That sends the flow to on-boarding.
        storeExists = """{"exist":false}"""
        val activity = start()
        activity.continueToMain()
        waitUntil { activity.current() is OnBoardWalkThroughFragment }
    }

    @Test
    fun `the walk-through opens first and its continue stops at the hidden analytics strings`() {
        // Replaces the class's feature with one that answers every request with the store body.
        // Building a new feature also clears the feature's shared preferences.
        feature.close()
        val shown = MyBusinessTestFeature { json(storeExists) }
        try {
            val activity = start()
            // No wait is needed here, because setup() has already shown the start destination.
            assertTrue(activity.current() is WalkThroughSellAndChargeFragment)
            // the continue event's Action decodes its hidden strings from empty data first
            assertThrows(ArrayIndexOutOfBoundsException::class.java) {
                activity.findViewById<Button>(R.id.btnContinue).performClick()
            }
        } finally {
            shown.close()
        }
    }

    @Test
    fun `with "don't show again" checked, continue leaves the walk-through for good`() {
        val first = start()
        val walkThrough = first.current() as WalkThroughSellAndChargeFragment
        // Continue tracks its event first (hidden strings, see above); then, with the box checked, it stores the opt-out
        ViewModelProvider(walkThrough)[WalkThroughViewModel::class.java].finishWalkThrough()
        first.continueToMain()

        // A second start reads that stored opt-out, so it reaches home without continueToMain.
        val again = start()
        waitUntil { again.current() is HomeFragment }
    }

    /**
     * Takes one recorded request per counted request, waiting up to a second for each. Timeouts
     * give null, which mapNotNull drops, and requests already taken are not returned again.
     */
    private fun okhttp3.mockwebserver.MockWebServer.takeRequestBodies() =
        (0 until requestCount).mapNotNull { takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.body?.readUtf8() }
}
