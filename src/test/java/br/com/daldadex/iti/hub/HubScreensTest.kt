/*
 * Drives the hub and world activities end to end under Robolectric. Each test queues responses on
 * the feature's MockWebServer, sets connectivity and starts an activity from the routes of
 * HubFeatureInitializer. It then polls the main looper with waitUntil until server-driven content
 * or an error sheet appears. The assertions cover the rendered IdsText strings, the request path
 * and sessionId header, view visibility, and the analytics strings gathered in feature.tracked.
 * JUnit builds a new instance for each test, so each test gets its own feature and server, and
 * tearDown shuts that server down.
 */
package br.com.daldadex.iti.hub

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.hub.HubTestFeature.Companion.screen
import br.com.daldadex.iti.hub.HubTestFeature.Companion.waitUntil
import br.com.daldadex.iti.hub.domain.constants.connectionFailureName
import br.com.daldadex.iti.hub.domain.constants.loadingFailureName
import br.com.daldadex.iti.hub.domain.constants.systemFailureName
import br.com.daldadex.iti.hub.init.HubFeatureInitializer
import br.com.daldadex.iti.hub.presentation.home.HubActivity
import br.com.daldadex.iti.hub.presentation.itiworld.ItiWorldActivity
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HubScreensTest {

    private val feature = HubTestFeature()
    /**
     * Declared after feature, so createRoutes runs only after feature's init block has called
     * HubFeatureInitializer.initialize, because property initializers and init blocks run in
     * declaration order.
     */
    private val routes = HubFeatureInitializer.createRoutes()

    @After
    fun tearDown() = feature.close()

    /**
     * Walks the tree depth first, with each view before its children and children in index order,
     * and keeps only IdsText text. For example, a group holding a layout that holds one IdsText
     * reading "Sua prontidão" gives listOf("Sua prontidão"), and a tree with no IdsText gives an
     * empty list.
     */
    private fun View.texts(): List<String> =
        (if (this is IdsText) listOf(text.toString()) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    /** Taps the primary button (try again) of the error sheet shown under [tag]. */
    private fun AppCompatActivity.retryFrom(tag: String?) {
        // The cast throws if no fragment carries the tag, because a null cannot be cast to the
        // non-null type, and it also throws if the fragment is of another type. That is why every
        // caller first waits for the tag to appear.
        val sheet = supportFragmentManager.findFragmentByTag(tag) as IdsTemplateError
        val buttons = sheet.requireView().findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout)
        // Calls the stored listener directly rather than performing a click; the !! throws if the
        // sheet never set a primary listener.
        buttons.primaryButtonOnClickListener!!.onClick(buttons)
    }

    private fun startHub(): HubActivity {
        // Hub tests start online by default; the offline test starts the activity itself, because
        // calling this would switch connectivity back on.
        feature.online(true)
        // setup() takes the activity through create, start and resume, so the first request is
        // already under way when this returns.
        return feature.start(routes.getHubIntent(feature.application), HubActivity::class.java)
    }

    private fun startItiWorld(): ItiWorldActivity {
        // Leaves connectivity alone, so each world test calls online itself before starting.
        return feature.start(routes.getItiWorldIntent(feature.application), ItiWorldActivity::class.java)
    }

    /**
     * redirectionPath picks what the hub does with the flow, and screenJson carries the screen
     * built by screen(text). For example, hubFlow("HUB_SCREEN", "X") gives a body whose screenJson
     * object holds a text widget reading X. The default empty text suits flows that redirect away
     * and render nothing.
     */
    private fun hubFlow(path: String, text: String = "") =
        MockResponse().setBody("""{"redirectionPath":"$path","screenJson":${screen(text)}}""")

    @Test
    fun hubShowsTheServerDrivenScreenOfItsFlow() {
        feature.server.enqueue(hubFlow("HUB_SCREEN", "Sua prontidão"))
        val activity = startHub()
        val content = activity.findViewById<ViewGroup>(R.id.content_view_server_driven)
        // Rendering finishes off the main thread, so the test polls until some text shows before
        // it reads the view tree.
        waitUntil { content.texts().isNotEmpty() }

        assertEquals(listOf("Sua prontidão"), content.texts())
        // Only one response was queued, so the one recorded request is the hub's flow call.
        val request = feature.server.takeRequest()
        assertEquals("/engagement/hub/prontidao", request.path)
        assertEquals("session-1", request.getHeader("sessionId"))
    }

    @Test
    fun hubHidesItsLoadingCircleOnceItsScreenIsShown() {
        feature.server.enqueue(hubFlow("HUB_SCREEN", "Sua prontidão"))
        val activity = startHub()
        val content = activity.findViewById<ViewGroup>(R.id.content_view_server_driven)
        waitUntil { content.texts().isNotEmpty() }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.hub_loading_circle).visibility)
    }

    @Test
    fun hubLeavesForTheAppWhenTheFlowRedirectsAndClosesOnItsResult() {
        feature.server.enqueue(hubFlow("BENEFITS_SCREEN"))
        val activity = startHub()
        // peek leaves the entry in the queue, so nextStartedActivityForResult on the next line can
        // still take it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HubTestFeature.LaunchActivity::class.java.name, started.intent.component?.className)
        // RESULT_OK keeps the hub open, while a later result with code 20 makes it finish, as the
        // two asserts show.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(started.intent, 20, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hubShowsTheLoadingFailureWhenTheServiceFailsAndRetriesFromIt() {
        // MockWebServer serves queued responses in order: the 500 fails the first load and the
        // second response answers the retry.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        feature.server.enqueue(hubFlow("HUB_SCREEN", "De novo"))
        val activity = startHub()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(loadingFailureName) != null }

        // The strings use the format the test analytics builds: "screen " plus the screen name.
        assertTrue("screen HubProntidao:FalhaCarregamento" in feature.tracked)
        activity.retryFrom(loadingFailureName)
        val content = activity.findViewById<ViewGroup>(R.id.content_view_server_driven)
        waitUntil { content.texts().isNotEmpty() }

        assertEquals(listOf("De novo"), content.texts())
        assertTrue("event HubProntidao:FalhaCarregamento TentarDeNovoCarregamento" in feature.tracked)
    }

    @Test
    fun hubOfflineShowsTheConnectionFailureThenTheSystemFailureOnAFailedRetry() {
        // Goes offline before the activity exists, so its very first load already sees no
        // connection.
        feature.online(false)
        val activity = feature.start(routes.getHubIntent(feature.application), HubActivity::class.java)
        waitUntil { activity.supportFragmentManager.findFragmentByTag(connectionFailureName) != null }
        assertNull(activity.supportFragmentManager.findFragmentByTag(systemFailureName))

        activity.retryFrom(connectionFailureName)
        waitUntil { activity.supportFragmentManager.findFragmentByTag(systemFailureName) != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(systemFailureName))
        // Zero recorded requests shows that neither the first load nor the retry reached the
        // server while offline.
        assertEquals(0, feature.server.requestCount)
        assertTrue("event HubProntidao:FalhaConexao TentarDeNovoConexao" in feature.tracked)
        assertTrue("screen HubProntidao:FalhaSistema" in feature.tracked)
    }

    @Test
    fun itiWorldShowsItsServerDrivenScreen() {
        feature.online(true)
        // The world endpoint answers with the bare screen JSON, not the redirectionPath wrapper
        // that hubFlow builds.
        feature.server.enqueue(MockResponse().setBody(screen("Mundo iti")))
        val activity = startItiWorld()
        val content = activity.findViewById<ViewGroup>(R.id.content_view_server_driven)
        waitUntil { content.texts().isNotEmpty() }

        assertEquals(listOf("Mundo iti"), content.texts())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hub_engage_container).visibility)
        val request = feature.server.takeRequest()
        assertEquals("/engagement/iti-world", request.path)
        assertEquals("session-1", request.getHeader("sessionId"))
    }

    @Test
    fun itiWorldShowsTheLoadingFailureWhenTheServiceFails() {
        feature.online(true)
        feature.server.enqueue(MockResponse().setResponseCode(503))
        val activity = startItiWorld()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(loadingFailureName) != null }

        // The shimmer is already hidden once the failure sheet is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hub_engage_shimmer_content).visibility)
        assertTrue("screen MundoIti:FalhaCarregamento" in feature.tracked)
    }

    @Test
    fun itiWorldOfflineShowsTheConnectionFailureThenTheSystemFailureOnAFailedRetry() {
        feature.online(false)
        val activity = startItiWorld()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(connectionFailureName) != null }
        assertTrue("screen MundoIti:FalhaConexao" in feature.tracked)

        activity.retryFrom(connectionFailureName)
        waitUntil { activity.supportFragmentManager.findFragmentByTag(systemFailureName) != null }

        assertTrue("event MundoIti:FalhaConexao TentarDeNovoConexao" in feature.tracked)
        assertTrue("screen MundoIti:FalhaSistema" in feature.tracked)
        assertEquals(0, feature.server.requestCount)
    }
}
