/*
 * Test harness that brings up the menu module the way the app does and serves its network calls
 * from a local MockWebServer. The server's dispatcher answers each request from the answers map by
 * path, so tests fill answers before starting the menu and can change them between starts.
 * Construction runs the server-driven setup and Menu.initialize once, both aimed at the server,
 * and analytics actions are recorded for assertions. Call settle after anything that sends a
 * request, and close after each test; the companion builds the JSON for buttons, sections, header
 * and body.
 */
package br.com.daldadex.iti.feature.menu

import android.app.Application
import android.os.Looper
import br.com.daldadex.iti.feature.init.Menu
import br.com.daldadex.iti.feature.init.MenuParams
import br.com.daldadex.iti.feature.routes.MenuExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.ds.serverdriven.ExternalComponents
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.NetworkConfig
import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsActionData
import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsScreenData
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler
import com.daldadex.iti.ds.serverdriven.PlainCharon
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the menu as the app does: the server-driven setup with the menu's actions and widgets,
 * then Menu.initialize with the menu service on MockWebServer.
 */
class MenuTestFeature {

    /**
     * Started here so that its URL exists before the Retrofit builder and the network config below
     * read it.
     */
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The map is read at dispatch time, so answers added after construction still apply,
            // and any path without an entry gets a 500. For example, with only "/menu/header" set,
            // "/menu/body" answers 500.
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.path] ?: MockResponse().setResponseCode(500)
        }
        start()
    }
    val actions = mutableListOf<AnalyticsActionData>()
    val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new Retrofit on the server root with a Gson converter, so every menu
     * service the module creates talks to the mock.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Appends each action to actions in the order it was sent; screen events are dropped.
     */
    private val analytics = object : ItiServerDrivenAnalyticsHandler {
        override fun sendAnalyticsAction(data: AnalyticsActionData) {
            actions += data
        }

        override fun sendAnalyticsScreen(data: AnalyticsScreenData) = Unit
    }

    init {
        // The setup gets the menu's own actions and widgets, so the custom component and action
        // names in the JSON answers can be built. It runs before Menu.initialize.
        ItiServerDrivenSetup.initialize(
            application,
            isDebug = true,
            networkConfig = NetworkConfig(server.url("/").toString(), OkHttpClient(), PlainCharon()),
            externalComponents = ExternalComponents(actions = Menu.getActions(), widgets = Menu.getWidgets())
        )
        Menu.initialize(MenuParams(application, apiBuilder, object : MenuExternalRoutes {}, analytics))
    }

    /** The server's answers by path ("/menu/header", "/menu/body"); any other path, or none set, is a 500. */
    val answers = mutableMapOf<String, MockResponse>()

    /**
     * When contentTag is given, the answer carries it in the x-menu-content-tag header.
     * MenuActivityTest expects the menu to keep that tag and send it back.
     */
    fun answer(path: String, body: String, contentTag: String? = null) {
        answers[path] = MockResponse().setBody(body).apply { contentTag?.let { setHeader("x-menu-content-tag", it) } }
    }

    fun close() = server.shutdown()

    /** The menu answers come on IO threads: waits for them, then runs the main looper (and its delays). */
    fun settle() {
        // Twenty rounds of a 50 ms real sleep plus 500 ms of looper time. That gives the IO
        // replies up to one second of real time and moves the main looper 10 seconds ahead, which
        // covers delayed posts such as animations.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    companion object {
        /**
         * keywords holds the lowercased label, e.g. "Fatura" gives ["fatura"], and this is the
         * text the search matches against.
         */
        fun menuButton(label: String) =
            """{"content": {"_beagleComponent_": "custom:idsmenubuttonwidget", "label": "$label", "imageValue": "x", "actionClick": []}, "keywords": ["${label.lowercase()}"]}"""

        /**
         * The title becomes a section text widget, and the button JSONs are joined with commas
         * into the children of a single grid.
         */
        fun section(title: String, vararg labels: String) =
            """{"_beagleComponent_": "custom:menusectionwidget",
                "section": {"_beagleComponent_": "custom:idstextwidget", "text": "$title", "styleConfig": {"type": "SECTION"}},
                "listMenuGridWidget": [{"_beagleComponent_": "custom:menugridwidget", "styleMenuGrid": "LARGE",
                  "children": [${labels.joinToString { menuButton(it) }}]}]}"""

        /**
         * The focus action sets the menu state to OPEN, and the text-change action passes the
         * typed text through the "@{search}" binding.
         */
        fun header(hint: String) =
            """{"_beagleComponent_": "custom:idsinputsearchbarwidget", "styleConfig": {"type": "SEARCH", "contrast": "DEFAULT"},
                "hint": "$hint", "text": "",
                "actionFocusEnter": [{"_beagleAction_": "custom:itimenuchangestateaction", "state": "OPEN"}],
                "actionTextChange": [{"_beagleAction_": "custom:itimenusearchableaction", "key": "@{search}"}]}"""

        /**
         * Both bodies get the same sections, so the default and searchable bodies start with the
         * same buttons.
         */
        fun body(vararg sections: String) =
            """{"bodyDefault": {"_beagleComponent_": "custom:menubodysearchablewidget", "children": [${sections.joinToString()}]},
                "bodySearchable": {"_beagleComponent_": "custom:bodysearchablewidget", "children": [${sections.joinToString()}]}}"""
    }
}
