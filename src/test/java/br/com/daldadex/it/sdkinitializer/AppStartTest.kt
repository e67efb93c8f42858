/*
 * Starts the app's networking and features as app start does, against a local MockWebServer, then
 * checks one service call, one feature route and one analytics event. setUp binds the server on
 * localhost at the port taken from tetris_unprotected_base_url. It then clears the BackendClient's
 * static started flag and instance by reflection, so that initializeTetris can set up the client
 * again in each test. tearDown shuts the server down and stops the global Koin that
 * initializeFeatures starts, which leaves later tests free to start their own.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.net.Uri
import br.com.daldadex.it.R
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.features.receivepix.ReceivePixExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.samodules.analytics.SAAnalyticsDelegate
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.it.utils.TagManager
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinContext
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestApi
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app's start as ItApplication.onCreate makes it: Tetris from the app's settings, then the features. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The settings point at this machine: the server listens where tetris_unprotected_base_url says.
        server.start(InetAddress.getByName("localhost"), Uri.parse(app.getString(R.string.tetris_unprotected_base_url)).port)
        // BackendClient starts once per process; each test starts the app anew.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // Clearing the singleton as well as the flag makes initializeTetris in this test build its
        // own client instead of reusing the one from an earlier test.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // This runs only after the server is listening, because the services it sets up send their
        // requests to that address.
        initializeTetris(app)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // initializeFeatures starts the app's Koin (NotificationCenterModule): other tests start their own.
        stopKoin()
    }

    @Test
    fun `initializeTetris points the app's services at the address of its settings`() {
        // One queued response answers the single request this test makes.
        server.enqueue(MockResponse().setBody("""{"retorno":true}"""))

        // blockingGet waits for the Rx result, and the JSON body {"retorno":true} becomes
        // ToggleResponse(true).
        val answer = Tetris.apiBuilder.createService(AwsRequestApi::class).getToggle("social_name").blockingGet()

        assertEquals(ToggleResponse(true), answer)
        // takeRequest returns the request the server recorded; its path shows the toggle name
        // appended to the toggle endpoint.
        assertEquals("/onboarding/toggle/social_name", server.takeRequest().path)
    }

    @Test
    fun `initializeFeatures starts the features so that a feature's route reaches the app's implementation`() {
        // Starting the features puts the app's ReceivePixExternalRoutesImpl into the receive-pix
        // feature's Koin context.
        initializeFeatures(app, ModularizationRouterImpl())

        // koinApplication is nullable; !! makes the test fail at once if initializeFeatures did
        // not set it.
        val routes = ReceivePixKoinContext.koinApplication!!.koin.get<ReceivePixExternalRoutes>()
        // The activity must be built and started so that shadowOf can record the intents it
        // starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        routes.openReceivePixHome(activity)

        assertTrue(routes is ReceivePixExternalRoutesImpl)
        // The feature's home route starts the app's QR-code generation screen.
        assertEquals(GenerateQrCodePixActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `once TagManager started the tagging, the auth SDK's events reach GA4 through SAAnalyticsDelegate`() {
        // TagManager has to start the tagging first. Clearing the log afterwards removes the lines
        // written during start-up, so single sees only this event's line.
        TagManager.initialize(TagManager.Scope.ALL, app)
        ShadowLog.clear()

        SAAnalyticsDelegate().logEvent("click", mapOf("screen_name" to "onboarding:selfie"))

        // single fails when there is no matching line and when there is more than one.
        val sent = ShadowLog.getLogs().map { it.msg }.single { it.startsWith("Send Firebase: ") }
        // The colon-separated screen name "onboarding:selfie" is expected as the path
        // "/onboarding/selfie". Passing sent as the message prints the actual line when the test
        // fails.
        assertTrue(sent, sent.startsWith("Send Firebase: click ") && sent.contains("screen_name=/onboarding/selfie"))
    }
}
