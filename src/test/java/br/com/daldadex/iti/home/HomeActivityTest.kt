/*
 * Robolectric tests for the server-driven home screen. They cover fetching the screen from the
 * backend, keeping it in shared preferences, showing a stored screen at once while checking for
 * updates, falling back on failures, and forwarding navigation to the app's providers. Each test
 * starts a mock server and a HomeTestApp that wires Beagle and the home feature to it, then
 * launches HomeActivity through the HOME_MAIN route. Backend answers are HomeScreen objects
 * serialized with Gson, and their screen field holds a Beagle JSON layout built by screen().
 * Because the server answers on its own threads, assertions wait through waitUntil, which keeps
 * running the main looper.
 */
package br.com.daldadex.iti.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.sharedPreferences
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var app: HomeTestApp

    /**
     * Builds a Beagle screen with one touchable that holds one IDS text and runs the redirect
     * action with the given deeplink. Both values are put into the JSON as they are, so they must
     * not contain quotes.
     */
    private fun screen(text: String, deeplink: String = "itiapp://pix") = """
        {"_beagleComponent_": "beagle:screen", "id": "home",
         "child": {"_beagleComponent_": "beagle:touchable",
           "onPress": [{"_beagleAction_": "custom:redirecttodeeplinkaction", "deeplink": "$deeplink"}],
           "child": {"_beagleComponent_": "custom:idstextwidget", "text": "$text", "styleConfig": {"type": "TITLE"}}}}
    """.trimIndent()

    private fun answer(screen: HomeScreen) = MockResponse().setBody(Gson().toJson(screen))

    /**
     * Collects the text of every IdsText found under homeContent, walking the whole view tree.
     */
    private fun HomeActivity.texts() =
        findViewById<FrameLayout>(R.id.homeContent).tree().filterIsInstance<IdsText>().map { it.text.toString() }

    /**
     * Reads the stored home under the PF key, the entity type HomeTestApp reports by default, or
     * returns null when nothing is stored.
     */
    private fun stored(): HomeScreen? = application.sharedPreferences().getString("homeScreen.PF", null)
        ?.let { Gson().fromJson(it, HomeScreen::class.java) }

    /**
     * The default intent comes from the route the home initializer registers, the same way the app
     * opens the home.
     */
    private fun launch(intent: Intent = ItiNavigation.intentFor(application, "HOME_MAIN")): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    @Before
    fun setUp() {
        server.start()
        // The app wiring runs before any launch, because the activity needs Beagle and the home
        // feature already initialized.
        app = HomeTestApp(application, server).apply { start() }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the home shows the screen the backend gives, keeps it, and its button opens the next screen`() {
        server.enqueue(answer(HomeScreen("home-pf", "3", screen("Pix"))))

        val activity = launch()
        // Waits until the server's answer has been rendered, since texts are empty before that.
        waitUntil { activity.texts().isNotEmpty() }

        assertEquals(listOf("Pix"), activity.texts())
        // With nothing stored, the first request is the full screen fetch for the PF entity type.
        assertEquals("/home/screen?entityType=PF", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.homeLoading).visibility)
        assertEquals("3", stored()!!.version)

        // Clicks the first view with a click listener, which is the touchable from screen(), so
        // the redirect action runs.
        activity.findViewById<FrameLayout>(R.id.homeContent).tree().first { it.hasOnClickListeners() }.performClick()
        assertEquals(Uri.parse("itiapp://pix"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun `a stored home is shown at once and a newer version from the backend is only kept for the next start`() {
        server.enqueue(answer(HomeScreen("home-pf", "3", screen("Pix"))))
        val first = launch()
        waitUntil { stored() != null }
        // Takes the first request off the server's record, so the next takeRequest returns the
        // update check.
        server.takeRequest(1, TimeUnit.SECONDS)

        server.enqueue(answer(HomeScreen("home-pf", "4", screen("Cartões"))))
        val second = launch()
        // Checked right after launch with no waiting: the stored version 3 is drawn before any
        // answer from the backend.
        assertEquals(listOf("Pix"), second.texts())
        waitUntil { stored()?.version == "4" }

        // The update check sends the stored id and version. The answer with version 4 replaces the
        // stored screen but not the one on display.
        assertEquals("/home/screen/update?entityType=PF&id=home-pf&version=3", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("Pix"), second.texts())
        assertEquals(listOf("Pix"), first.texts())
    }

    @Test
    fun `when the backend fails twice the fallback screen is shown`() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))

        val activity = launch()
        waitUntil { activity.texts().isNotEmpty() }

        assertEquals(listOf("Não foi possível carregar sua home agora"), activity.texts())
        // Two requests show one retry after the first failure, before the fallback is shown.
        assertEquals(2, server.requestCount)
        assertNull(stored())
    }

    @Test
    fun `a stored home that can't be shown gives way to the fallback screen and is dropped`() {
        val broken = HomeScreen("home-pf", "3", """{"_beagleComponent_": "custom:unknownwidget"}""")
        // commit writes synchronously, so the broken screen is stored before the activity reads
        // it.
        application.sharedPreferences().edit().putString("homeScreen.PF", Gson().toJson(broken)).commit()
        // The 204 answer gives no new screen, so only the stored one could be shown.
        server.enqueue(MockResponse().setResponseCode(204))

        val activity = launch()
        waitUntil { activity.texts().isNotEmpty() }

        assertEquals(listOf("Não foi possível carregar sua home agora"), activity.texts())
        assertNull(stored())
    }

    @Test
    fun `the bar's buttons, the caller's extras and the app's redirect reach the next screens`() {
        server.enqueue(answer(HomeScreen("home-pf", "3", screen("Pix"))))
        app.redirect = Intent(Intent.ACTION_VIEW, Uri.parse("itiapp://cards"))
        val intent = ItiNavigation.intentFor(application, "HOME_MAIN")
            .putExtra("keyOpenQrCodeCamera", true)
            .putExtra("KEY_DEEPLINK", "itiapp://rentability")

        val activity = launch(intent)
        activity.findViewById<View>(R.id.homeQrCodeButton).performClick()
        activity.findViewById<View>(R.id.homeNotificationButton).performClick()

        // qrCode appears twice: once from the keyOpenQrCodeCamera extra during creation and once
        // from the button. Both delegate calls come before either of them.
        assertEquals(listOf("onCreate", "onInitExternalServices", "qrCode", "qrCode", "notifications"), app.calls)
        // The last started comes first: the app's redirect, then the caller's deeplink.
        assertEquals(Uri.parse("itiapp://cards"), shadowOf(activity).nextStartedActivity.data)
        assertEquals(Uri.parse("itiapp://rentability"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun `a deeplink that can't be read, from the caller or the home's button, leaves the home open`() {
        // The same intent URI is used both as the button's deeplink and as the caller's extra.
        server.enqueue(answer(HomeScreen("home-pf", "3", screen("Pix", deeplink = "intent:#Intent;action=x"))))

        val activity = launch(ItiNavigation.intentFor(application, "HOME_MAIN").putExtra("KEY_DEEPLINK", "intent:#Intent;action=x"))
        waitUntil { activity.texts().isNotEmpty() }
        activity.findViewById<FrameLayout>(R.id.homeContent).tree().first { it.hasOnClickListeners() }.performClick()

        // Neither deeplink starts anything, and the home stays open.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `HomeInitializer registers the home route, which opens the home in a new task`() {
        val intent = ItiNavigation.intentFor(application, "HOME_MAIN")

        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // Both flags are set, so opening the home starts a new task and clears the old one.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
