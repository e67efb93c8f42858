/*
 * Starts the feature's real NavigationActivity under Robolectric and drives it against one
 * MockWebServer held in the companion object, because the feature keeps the first setup it is
 * given. Before each test, setUp clears the shared queues, clears the static Koin holder by
 * reflection, starts the feature again with an api builder aimed at that server and a routes proxy
 * that ignores every call, and marks the walk-through as unseen. The server's dispatcher records
 * every request path. For each call it answers from answersFor when a key appears in the path,
 * otherwise from the ordered answers queue, and otherwise with "{}". waitUntil repeatedly pumps
 * the main looper while network replies arrive on other threads, and current() reads the fragment
 * that the nav host is showing.
 */
package br.com.daldadex.iti.mybusinessmanage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.data.model.BenefitsItemVO
import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinContext
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.ErrorFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail.SellingDetailFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementFragmentDirections
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability.WalkThroughCarouselFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability.WalkThroughItemAdapter
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feature started by MyBusinessManageInitializer as the app does, opened as its internal routes open it: the
 * statement (the walk-through on the first visit, the charges tab), a sale's detail and its way to the
 * cancellation, and the error screen of a failed sale. Analytics actions stop at their hidden tags (Action).
 */
@RunWith(RobolectricTestRunner::class)
class MyBusinessManageScreensTest {

    /**
     * Built lazily on first use and only serves as the Context for intents and for the standalone
     * RecyclerView.
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        // The companion's collections outlive each test, so they are emptied here; otherwise
        // answers left over from an earlier test would be served to this one.
        answers.clear()
        requests.clear()
        answersFor.clear()
        // The feature keeps its first start: a test that started it before (initializeFeatures) is undone first.
        MyBusinessManageKoinContext::class.java.getDeclaredField("koinApp").apply { isAccessible = true }.set(null, null)
        // Each createService call builds a new Retrofit aimed at the shared server, so every
        // service the feature creates reaches the same dispatcher.
        MyBusinessManageInitializer.initialize(
            RuntimeEnvironment.getApplication(),
            object : ServiceApiBuilder {
                override fun <T : Any> createService(type: KClass<T>): T = retrofit2.Retrofit.Builder()
                    .baseUrl(server.url("/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build().create(type.java)
            },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyBusinessManageExternalRoutes::class.java)) { _, _, _ -> null }
                as MyBusinessManageExternalRoutes
        )
        // Every test starts as a first visit: the feature keeps the mark in the context of its first start.
        MyBusinessManageKoinContext.getKoin().get<SharedPreferenceRepository>().setShowWalkThrough(true)
    }

    @Test
    fun `on the first visit the statement opens the walk-through, whose close stops at its action's hidden tag`() {
        // With no extras the flow opens on the statement, which shows the walk-through first
        // because setUp marked it unseen.
        val activity = launch(Intent(host, NavigationActivity::class.java))
        waitUntil { activity.current() is WalkThroughCarouselFragment }

        // The close button is expected to throw. The check below looks for a stack frame in the
        // Action companion class, so the same exception thrown from anywhere else fails the test.
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.btn_close).performClick()
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith("itau.Action\$Companion") })
    }

    @Test
    fun `opened on its charges tab the statement shows the charges and asks for their first page`() {
        // DEFAULT_TAB 1 selects the second tab, which holds the charges.
        val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("DEFAULT_TAB", 1))
        waitUntil { activity.current() is StatementFragment }
        val statement = activity.current() as StatementFragment
        // The wait ends only when the statement holds exactly one child fragment, the charges one,
        // and some request path contains start_key, the query key of the charges page call.
        waitUntil { statement.childFragmentManager.fragments.singleOrNull() is ChargesFragment && requests.any { "start_key" in it } }
        assertEquals(1, activity.findViewById<TabLayout>(R.id.statementTabs).selectedTabPosition)
    }

    @Test
    fun `recreated after its charges tab was picked, the statement keeps that tab selected`() {
        // Set to false so the statement opens directly instead of going through the walk-through.
        MyBusinessManageKoinContext.getKoin().get<SharedPreferenceRepository>().setShowWalkThrough(false)
        // The controller is kept, unlike in launch, because the test must recreate the activity
        // later.
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(host, NavigationActivity::class.java)).setup()
        waitUntil { controller.get().current() is StatementFragment }
        // Selects the charges tab by hand instead of passing the DEFAULT_TAB extra, so the tab
        // must survive recreation on its own.
        controller.get().findViewById<TabLayout>(R.id.statementTabs).getTabAt(1)!!.select()
        waitUntil { (controller.get().current() as StatementFragment).childFragmentManager.fragments.singleOrNull() is ChargesFragment }

        // recreate destroys the activity and builds a new one, and controller.get() returns the
        // new one afterwards.
        controller.recreate()
        // The casts and calls are null-safe because, right after recreation, the nav host may not
        // yet show a fragment or hold its children.
        waitUntil { (controller.get().current() as? StatementFragment)?.childFragmentManager?.fragments?.singleOrNull() is ChargesFragment }
        assertEquals(1, controller.get().findViewById<TabLayout>(R.id.statementTabs).selectedTabPosition)
    }

    @Test
    fun `a refused charges page shows the unavailable panel for 406, the error panel otherwise, and closes the flow for 401`() {
        // Each call replaces the answer for start_key and launches a new activity. Earlier
        // activities stay alive, so each check looks only at the activity that its own launch
        // returned.
        fun charges(code: Int): NavigationActivity {
            answersFor["start_key"] = MockResponse().setResponseCode(code).setBody("""{"message":"recusado"}""")
            return launch(Intent(host, NavigationActivity::class.java).putExtra("DEFAULT_TAB", 1))
        }
        val unavailable = charges(406)
        // findViewById may return null before the panel is inflated, so the safe call keeps the
        // wait from throwing.
        waitUntil { unavailable.findViewById<View>(R.id.view_unavailable_charges)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, unavailable.findViewById<View>(R.id.view_error_charges).visibility)

        val failed = charges(500)
        waitUntil { failed.findViewById<View>(R.id.view_error_charges)?.visibility == View.VISIBLE }

        val unauthorized = charges(401)
        // A 401 is expected to end the flow, which shows up as the activity finishing rather than
        // as a visible panel.
        waitUntil { unauthorized.isFinishing }
    }

    @Test
    fun `a link charge's details, opened as the charges list opens them, show its title, link card, receiver and details card`() {
        // Keyed on sale_id=c-1, so this body answers the details request for that charge whatever
        // other calls happen first.
        answersFor["sale_id=c-1"] = json(
            """{"title":"Cobrança","payment_link_card":{"position":2,"title":"Link","content":"https://pay","share_allowed":true},
               "receiver":{"position":1,"name":"Loja","title":"Recebedor"},
               "charge_details":{"position":3,"title":"Detalhes","charge_informations":[{"name":"Vencimento","value":"10/03"}]}}"""
        )
        val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("DEFAULT_TAB", 1))
        waitUntil { activity.current() is StatementFragment }

        (activity.current() as StatementFragment).findNavController().navigate(StatementFragmentDirections.toDetail(linkId = "c-1"))
        // The details fragment is matched by its simple class name, and the wait also needs the
        // title to be laid out.
        waitUntil { activity.current()?.javaClass?.simpleName == "ChargeDetailsFragment" && activity.textView("Cobrança") != null }
        // Keeps only the texts that are found on screen, so the list stays unchanged only when the
        // link, receiver name and details title are all shown.
        assertEquals(listOf("https://pay", "Loja", "Detalhes"), listOf("https://pay", "Loja", "Detalhes").filter { activity.textView(it) != null })
    }

    @Test
    fun `a Pix charge's details with no card, receiver or details still show its title`() {
        // The body has only a title, so every optional section is missing.
        answersFor["sale_id=c-2"] = json("""{"title":"Cobrança Pix"}""")
        val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("DEFAULT_TAB", 1))
        waitUntil { activity.current() is StatementFragment }

        (activity.current() as StatementFragment).findNavController().navigate(StatementFragmentDirections.toDetail(pixId = "c-2"))
        waitUntil { activity.current()?.javaClass?.simpleName == "ChargeDetailsFragment" && activity.textView("Cobrança Pix") != null }
    }

    @Test
    fun `a sale's detail shows its title and its cancel button opens the cancellation confirmation`() {
        // The two queued bodies are served in order: the first to the sale detail call, the second
        // to the cancellation confirmation opened by the button's segue.
        answers += json(
            """{"title":"Venda no crédito","cards":[],"buttons":[{"position":1,"enabled":true,"has_background":true,
               "call_to_action":{"name":"Cancelar venda","segue":"mybusiness/salescancel"}}]}"""
        )
        answers += json(
            """{"title":"Confirme o cancelamento","description":"Confira","screen_details":[{"name":"Valor","value":"R$ 9,00"}],
               "buttons":[{"position":1,"type":"PRIMARY","enabled":true,"call_to_action":{"name":"Confirmar","segue":"confirm"}}]}"""
        )
        // SELLING_DETAIL carries the statement id, which then appears as statement_id in the
        // request query.
        val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("SELLING_DETAIL", "st-1"))
        waitUntil { activity.current() is SellingDetailFragment && activity.textView("Venda no crédito") != null }

        // The button is found by its label in the view tree and clicked, which follows the segue
        // of its call to action.
        activity.textView("Cancelar venda")!!.performClick()
        waitUntil { activity.current()?.javaClass?.simpleName == "ConfirmCancellationFragment" && activity.textView("Confirme o cancelamento") != null }
        assertTrue(activity.textView("R$ 9,00") != null)
        // Exactly two requests carry statement_id=st-1, the detail and the confirmation, so the
        // confirmation is also requested with the sale's statement id.
        assertEquals(2, requests.count { it.contains("statement_id=st-1") })
    }

    @Test
    fun `a Pix sale's classify switch opens the classify sheet`() {
        // One SWITCH_BUTTON action whose data says checked is true.
        answers += json(
            """{"title":"Venda Pix","actions":[{"id":"a1","type":"SWITCH_BUTTON","name":"É uma venda?","position":1,
               "data":[{"name":"checked","value":"true"}]}]}"""
        )
        val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("SELLING_DETAIL", "st-4"))
        waitUntil { activity.textView("É uma venda?") != null }

        // The click goes to the switch's container, not to the switch view itself.
        activity.findViewById<View>(R.id.cl_container_switch_classify_pix).performClick()
        // The controller is taken once, while the detail fragment is current, and is then watched
        // for the sheet destination.
        val navController = activity.current()!!.findNavController()
        waitUntil { navController.currentDestination?.id == R.id.myBusinessClassifyPixSaleBottomSheet }
        // The sheet is expected to receive classifyAsSale set to true, matching the checked value
        // in the action's data.
        assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("classifyAsSale"))
    }

    @Test
    fun `a sale that fails to load goes to the error screen, which stops at its first action's hidden tag`() {
        // The first call answers 500, so the sale detail fails to load.
        answers += MockResponse().setResponseCode(500).setBody("""{"message":"falhou"}""")
        // The throw happens inside launch or the wait, so both are inside assertThrows.
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            val activity = launch(Intent(host, NavigationActivity::class.java).putExtra("SELLING_DETAIL", "st-2"))
            waitUntil { activity.current() is ErrorFragment }
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith("itau.Action\$Companion") })
        // Also requiring an ErrorFragment frame ties the throw to the error screen's code calling
        // into Action.
        assertTrue(stop.stackTrace.any { it.className.endsWith("errors.ErrorFragment") })
    }

    @Test
    fun `the walk-through benefits show a row per benefit`() {
        // Standalone list with no activity layout, just a linear layout manager.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = WalkThroughItemAdapter(listOf(BenefitsItemVO(R.string.itimalia_icon_arrow_up_fill, R.string.itimalia_icon_arrow_down_fill)))
        // A zero measure spec is UNSPECIFIED; the layout that follows, at 1000 by 1000, makes the
        // list create its child rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // One benefit item gives exactly one child row.
        assertEquals(1, list.childCount)
    }

    /** Opens the flow with the extras MyBusinessManageInternalRoutes puts (SELLING_DETAIL, STATEMENT_ID, DEFAULT_TAB). */
    private fun launch(intent: Intent): NavigationActivity =
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()

    /**
     * The nav host's child fragment manager marks the shown destination as its primary navigation
     * fragment; the !! fails fast if the host is not in the layout.
     */
    private fun NavigationActivity.current() =
        supportFragmentManager.findFragmentById(R.id.myBusinessNavHostFragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Matches the whole text exactly, so a label contained inside a longer text is not found.
     */
    private fun Activity.textView(text: String): TextView? = window.decorView.find { it is TextView && it.text.toString() == text } as TextView?

    private fun View.find(predicate: (View) -> Boolean): View? = when {
        // Depth-first, parent before children; the first match found is returned and the remaining
        // branches are never searched.
        predicate(this) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(predicate) }.firstOrNull()
        else -> null
    }

    /** Runs the main looper until [condition] holds (the network runs on its own threads). */
    private fun waitUntil(condition: () -> Boolean) {
        // At most 200 rounds with a 20 ms sleep each, so the wait gives up after about four
        // seconds plus the time spent running tasks.
        repeat(200) {
            // Runs every task queued on the main looper, including those that network callbacks
            // posted from other threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // Reached only when no round saw the condition hold.
        fail("condition not reached")
    }

    companion object {
        /** The feature keeps the first setup it is given, so one backend serves every test; unqueued calls get "{}". */
        private val answers = ConcurrentLinkedQueue<MockResponse>()
        /**
         * Records paths including the query, which tests search for keys such as start_key or
         * statement_id.
         */
        private val requests = ConcurrentLinkedQueue<String>()
        /** Answers for the calls whose query holds the key, whatever their order. */
        private val answersFor = java.util.concurrent.ConcurrentHashMap<String, MockResponse>()
        /**
         * Created and started once, when the companion is first used, and then shared by every
         * test in this class.
         */
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The path is recorded before an answer is chosen, so failed and unanswered
                    // calls are counted too.
                    requests += request.path.orEmpty()
                    // When more than one key appears in the path, the map's iteration order
                    // decides which answer wins. Keyed answers are never removed, so they serve
                    // repeated calls; queued answers are used once each.
                    return answersFor.entries.firstOrNull { request.path.orEmpty().contains(it.key) }?.value
                        ?: answers.poll() ?: json("{}")
                }
            }
            start()
        }

        /**
         * The response code stays at MockResponse's default of 200.
         */
        private fun json(body: String) = MockResponse().setBody(body)
    }
}
