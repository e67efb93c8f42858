package br.com.daldadex.iti.feature.openbanking

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.session.OpenBankingHubModality
import br.com.daldadex.iti.feature.data.session.OpenBankingHubSessionProvider
import br.com.daldadex.iti.feature.init.OpenBankingHubFeature
import br.com.daldadex.iti.feature.init.OpenBankingHubParams
import br.com.daldadex.iti.feature.presentation.error.OpenBankingHubErrorBottomSheet
import br.com.daldadex.iti.feature.presentation.firstaccess.FirstAccessDialogFragment
import br.com.daldadex.iti.feature.presentation.generics.fragment.WhatIWinFragment
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The hub home, started by OpenBankingHubFeature.initialize with its service on MockWebServer, hosted in its nav graph. */
@RunWith(RobolectricTestRunner::class)
class HomeCentralScreenTest {

    /**
     * A theme only reaches the inflated views if set before super.onCreate, and the nav host is
     * added only on a first create so a recreated activity doesn't get a second one.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.oph_nav_graph)
                // commitNow makes the host exist when onCreate returns, and the tag hub is how
                // hub() finds it again.
                supportFragmentManager.beginTransaction().add(android.R.id.content, host, "hub").setPrimaryNavigationFragment(host).commitNow()
            }
        }
    }

    private val server = MockWebServer().apply { start() }
    /**
     * Every external route call appends here, so an empty list means nothing left the hub.
     */
    private val routes = mutableListOf<String>()

    init {
        // Initializing in init registers this instance's server and route recorder before any
        // activity starts.
        OpenBankingHubFeature.initialize(
            OpenBankingHubParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = object : ServiceApiBuilder {
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : OpenBankingHubExternalRoutes {
                    override fun navigate(context: Context) {
                        routes += "navigate"
                    }
                    override fun open(context: Context, data: String) {
                        routes += "open:$data"
                    }
                    // Only the My consents link counts as primary, so position 0 takes the
                    // primary-route path while the others do not.
                    override fun isPrimaryRoute(data: String) = data == "iti://consents"
                    override fun isSecondaryRoute(data: String) = false
                },
                sessionProvider = object : OpenBankingHubSessionProvider {
                    // A fixed modality and an online session for every test.
                    override fun getModality() = OpenBankingHubModality.PF
                    override fun isOfflineSession() = false
                }
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Center positions are 0 a primary deeplink, 1 a deeplink content with a null deeplink, 2 a
     * modal; hasConsents decides whether the first access sheet opens.
     */
    private fun home(hasConsents: Boolean) = MockResponse().setBody(
        """
        {"data":{
          "header":{"title":"Open finance","helper":{"type":"helper","value":"helper","icon":"info","iconDescription":"help","iconActive":true}},
          "body":{
            "center":{"behavior":"list","contents":[
              {"icon":"icon_gear","title":"My consents","description":"See what you share","type":"deeplink","value":"consents","deeplink":"iti://consents"},
              {"icon":"icon_recharge","title":"Bring data","description":"From other banks","type":"deeplink","value":"iti://bring","deeplink":null},
              {"icon":"info","title":"How it works","description":"Open finance step by step","type":"modal","value":"helper","deeplink":null}]},
            "bottom":{"behavior":"card","contents":[
              {"icon":"hero","title":"Know more","description":"About open finance","type":"modal","value":"helper","deeplink":null}]}},
          "footer":{"title":"How it works","helper":{"type":"helper","value":"helper","icon":null,"iconDescription":null,"iconActive":null}},
          "hasConsents":$hasConsents}}
        """
    )

    /**
     * setup takes the activity to resumed, and idle then waits for the home answer to be applied.
     */
    private fun start(): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun idle() {
        // the home loads on the IO dispatcher: let it answer and the main looper run what it posts
        repeat(20) {
            // 20 rounds of 25 ms give the background fetch about half a second; each round runs
            // whatever the main looper has queued by then.
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun HostActivity.hub(): NavHostFragment = supportFragmentManager.findFragmentByTag("hub") as NavHostFragment

    /**
     * The graph's current screen is the host's first child fragment; requireView throws if it has
     * no view yet.
     */
    private fun HostActivity.screen(): View = hub().childFragmentManager.fragments.first().requireView()

    /**
     * Sheets shown through the graph sit beside the screen in the host's child fragments; null
     * when none is showing.
     */
    private fun HostActivity.dialog(): DialogFragment? =
        hub().childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun `the hub home shows its header, contents, card and footer and opens a content's deep link`() {
        server.enqueue(home(hasConsents = true))
        val activity = start()
        val screen = activity.screen()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clContentHome).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pbHomeCentral).visibility)
        assertEquals("Open finance", screen.findViewById<AppCompatTextView>(R.id.tvTitleHomeCentral).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewContents)
        // Three items for the three center contents; the bottom card is a separate view.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Know more", screen.findViewById<TextView>(R.id.tvHorizontalCardTitle).text.toString())
        assertEquals(null, activity.dialog())

        list.layoutManager!!.findViewByPosition(1)!!.performClick()

        assertEquals(listOf("open:iti://bring"), routes)
    }

    @Test
    fun `a primary route's click is tracked first, and the tracking stops in the analytics action's hidden strings`() {
        server.enqueue(home(hasConsents = true))
        val list = start().screen().findViewById<RecyclerView>(R.id.recyclerViewContents)

        // The click is wrapped so its throwable becomes the result; it is checked by type and by
        // the class of its top stack frame, and no route is recorded.
        val stop = runCatching { list.layoutManager!!.findViewByPosition(0)!!.performClick() }.exceptionOrNull()

        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertEquals("br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action\$Companion", stop!!.stackTrace[0].className)
        assertEquals(emptyList<String>(), routes)
    }

    @Test
    fun `a user without consents gets the first access sheet, whose button leads to the app`() {
        // hasConsents false makes the home open FirstAccessDialogFragment as soon as it loads.
        server.enqueue(home(hasConsents = false))
        val activity = start()

        val sheet = activity.dialog() as FirstAccessDialogFragment
        sheet.requireView().findViewById<View>(R.id.btnActionLetsGo).performClick()
        // Idling lets the sheet's dismissal and the route call run before the assertions.
        idle()

        assertEquals(listOf("navigate"), routes)
        assertEquals(null, activity.dialog())
    }

    @Test
    fun `a modal content opens the how it works sheet, whose button leads to the app`() {
        server.enqueue(home(hasConsents = true))
        val activity = start()

        // Position 2 is the modal content; its click navigates to howWorksFragment, shown as a
        // WhatIWinFragment sheet.
        activity.screen().findViewById<RecyclerView>(R.id.recyclerViewContents).layoutManager!!.findViewByPosition(2)!!.performClick()
        idle()

        val sheet = activity.dialog() as WhatIWinFragment
        assertEquals(R.id.howWorksFragment, activity.hub().navController.currentDestination?.id)
        sheet.requireView().findViewById<View>(R.id.btnAction).performClick()
        idle()
        assertEquals(listOf("navigate"), routes)
    }

    @Test
    fun `a failed load shows the error sheet and its retry loads again`() {
        // Answers are served in order: the first load gets the 500, and the retry gets the home.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(home(hasConsents = true))
        val activity = start()

        val sheet = activity.screen().let {
            // The error sheet belongs to the home fragment's own child manager, one level below
            // the nav host; single fails if anything else is there.
            activity.hub().childFragmentManager.fragments.first().childFragmentManager.fragments.single() as OpenBankingHubErrorBottomSheet
        }
        val view = sheet.requireView()
        assertEquals("We could not complete your request", view.findViewById<TextView>(R.id.tvErrorTitle).text.toString())
        view.findViewById<View>(R.id.btErrorPrincipal).performClick()
        idle()

        // Two requests show that the retry fetched the home again.
        assertEquals(2, server.requestCount)
        assertEquals("Open finance", activity.screen().findViewById<AppCompatTextView>(R.id.tvTitleHomeCentral).text.toString())
    }
}
