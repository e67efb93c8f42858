/*
 * Checks which coach CoachActivity fetches and what it does when the fetch fails. Each test
 * installs a dispatcher through serve, which logs every request as "METHOD path" into paths before
 * answering. It then starts the activity under Robolectric and polls with waitUntil until a home
 * route is recorded or a title appears. The assertions read the logged paths, the routes that
 * CoachTestFeature records when the coach asks to go home, the latest toast and whether the
 * activity is finishing.
 */
package br.com.daldadex.iti.coach

import android.content.Intent
import android.net.Uri
import android.view.View
import br.com.daldadex.iti.coach.CoachTestFeature.Companion.waitUntil
import br.com.daldadex.iti.coach.presentation.home.CoachActivity
import br.com.daldadex.iti.coach.presentation.component.CoachView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CoachRulesTest {

    /**
     * Built anew for each test instance, so every test gets its own server and routes list, and
     * tearDown shuts that server down.
     */
    private val feature = CoachTestFeature()
    /**
     * Copy-on-write because the dispatcher appends from MockWebServer's thread while the test
     * reads the list on the main thread.
     */
    private val paths = CopyOnWriteArrayList<String>()

    /**
     * Replaces the server's dispatcher, so it has to be called before start; otherwise the
     * activity's first request would miss the logging.
     */
    private fun serve(answer: (RecordedRequest) -> MockResponse) {
        feature.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += "${request.method} ${request.path}"
                return answer(request)
            }
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * setup() takes the activity through create, start and resume, so its first request can
     * already be in flight when this returns.
     */
    private fun start(intent: Intent): CoachActivity =
        Robolectric.buildActivity(CoachActivity::class.java, intent).setup().get()

    @Test
    fun theCoachNameAndShowErrorComeFromTheDeepLinkWhenNoExtraGivesThem() {
        // A 404 for every path is enough, since this test only inspects the request path and the
        // toast, not a coach body.
        serve { MockResponse().setResponseCode(404) }

        start(
            Intent(Intent.ACTION_VIEW, Uri.parse("itiapp://coach?name=pix-coach&showError=true"))
                .setClass(RuntimeEnvironment.getApplication(), CoachActivity::class.java)
        )
        // The recorded home route marks that the failed fetch has been handled, so by then the
        // toast has been shown.
        waitUntil { feature.routes.isNotEmpty() }

        assertEquals("GET /coach/pix-coach", paths.first())
        assertEquals("não foi possível abrir o coach", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAnyNameTheMigrationCoachIsFetched() {
        serve { MockResponse().setResponseCode(404) }

        // Neither a name extra nor a deep link is given, so the coach falls back to the
        // MIGRATION-COACH path asserted below.
        start(Intent(RuntimeEnvironment.getApplication(), CoachActivity::class.java))
        waitUntil { feature.routes.isNotEmpty() }

        assertEquals("GET /coach/MIGRATION-COACH", paths.first())
        // No toast after the 404, because nothing in this intent sets showError.
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun aConnectionThatFailsIsAnErrorTooAndLeavesForHome() {
        // DISCONNECT_AT_START closes the socket before any response, so the call fails in the
        // network layer rather than with an HTTP status.
        serve { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }

        val activity = start(Intent(RuntimeEnvironment.getApplication(), CoachActivity::class.java).putExtra("name", "account-coach"))
        waitUntil { feature.routes.isNotEmpty() }

        assertEquals(listOf("home"), feature.routes)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localAnimationsAreNotFetchedAndAMissingOneKeepsTheShimmerUp() {
        serve { request ->
            if (request.path == "/coach/account-coach") {
                MockResponse().setBody(
                    feature.coachJson().replace(Regex(""""path":"[^"]*","source":"remote""""), """"path":"missing.json","source":"local"""")
                )
            } else {
                MockResponse().setBody("{}")
            }
        }

        val activity = start(Intent(RuntimeEnvironment.getApplication(), CoachActivity::class.java).putExtra("name", "account-coach"))
        val coachView = { activity.findViewById<CoachView>(R.id.coach_view) }
        // Waits for the title rather than a route, because a missing local animation is not
        // expected to end the flow.
        waitUntil { coachView()?.titleView?.text?.toString() == "Meet your account" }

        assertEquals("Meet your account", coachView().titleView.text.toString())
        // Only the coach itself was requested: no /anim/ call was made for the local animation.
        assertEquals(listOf("GET /coach/account-coach"), paths)
        // view_group is still INVISIBLE because the animation never loaded, which is what keeps
        // the shimmer showing.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.view_group).visibility)
        assertTrue(feature.routes.isEmpty())
        assertFalse(activity.isFinishing)
    }
}
