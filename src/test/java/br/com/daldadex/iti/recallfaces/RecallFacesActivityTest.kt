/*
 * Drives the recall-faces activity under Robolectric from its offer screen through the tips,
 * reinforce, retry, error and success destinations, checking navigation, screen text, tracked
 * analytics and the offer handed to SendBiometricResultService. Each test builds a fresh
 * MockWebServer and RecallFacesFixtures before the activity, so the feature is initialized before
 * the activity first runs. Clicks reach the nav host's current fragment and then drain the main
 * looper, while background work is awaited with RecallFacesFixtures.waitUntil. A capture is
 * simulated by calling BioFaceClient.bioResult, which is set once the capture starts and is
 * cleared in tearDown.
 */
package br.com.daldadex.iti.recallfaces

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.services.SendBiometricResultService
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.builder.ErrorType
import br.com.daldadex.sdk.auth_bio.ui.start.BiometricLetsStartActivity
import com.daldadex.ids.components.IdsText
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecallFacesActivityTest {

    private val server = MockWebServer()
    private lateinit var fixtures: RecallFacesFixtures
    private lateinit var activity: AppCompatActivity

    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        fixtures = RecallFacesFixtures(server)
        // The activity class is loaded by name and cast without a check, and its intent carries
        // the "extraSessionKey" extra; setup() takes the activity through create, start and
        // resume, so the nav host is ready when each test begins.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("br.com.daldadex.iti.recallfaces.presentation.RecallFacesActivity") as Class<AppCompatActivity>
        activity = Robolectric.buildActivity(type, Intent(application, type).putExtra("extraSessionKey", "sk-1")).setup().get()
    }

    @After
    fun tearDown() {
        // bioResult is static, so clearing it keeps one test's capture callback from reaching the
        // next test.
        BioFaceClient.bioResult = null
        server.shutdown()
    }

    private val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * The shown screen is the nav host's primary navigation fragment; either !! throws, and so
     * fails the test, if the host or its current fragment is missing.
     */
    private fun screen(): View = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * performClick runs synchronously, and idling the main looper afterwards lets any navigation
     * or posted work it triggered finish before the test asserts.
     */
    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = screen().findViewById<IdsText>(id).text.toString()

    /**
     * nextStartedService removes the intent it returns, so each call reads one sent offer; callers
     * first wait with peekNextStartedService, which leaves the intent in place.
     */
    private fun sentOffer(): BiometricRegistrationOfferDTO {
        val intent = shadowOf(application).nextStartedService
        assertEquals(SendBiometricResultService::class.java.name, intent.component?.className)
        return intent.getSerializableExtra("resultExtra") as BiometricRegistrationOfferDTO
    }

    /**
     * Goes from the offer to the tips screen and starts the capture, then waits for the SDK's
     * BiometricLetsStartActivity to be started.
     */
    private fun startCaptureFromTips() {
        click(R.id.recall_faces_enable_biometrics_button)
        click(R.id.recall_faces_start_capture_button)
        RecallFacesFixtures.waitUntil {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == BiometricLetsStartActivity::class.java.name
        }
        // Consumes that start, so a later peek only matches a newer start, as the retry check in
        // the error-screen test needs.
        shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `the activity opens on the offer and its buttons reach the tips and the reinforce screen`() {
        assertEquals("cadastre sua biometria facial de novo", text(R.id.recall_faces_offer_title))
        // Entries hold the event name followed by the parameter values joined by spaces, as the
        // fixture's analytics fake records them.
        assertTrue(fixtures.tracked.contains("screen_view RecallFaces/Proposta"))

        click(R.id.recall_faces_enable_biometrics_button)
        assertEquals(R.id.captureOrientations, navController.currentDestination?.id)

        // Returns to the offer, and idling lets it be shown again before the next click.
        navController.popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        click(R.id.recall_faces_not_now_button)
        assertEquals(R.id.captureReinforce, navController.currentDestination?.id)
        // The reinforce screen lists three messages; the retry screen below lists five.
        assertEquals(3, screen().findViewById<ViewGroup>(R.id.recall_faces_messages).childCount)

        click(R.id.recall_faces_reionforce_button)
        assertEquals(R.id.captureOrientations, navController.currentDestination?.id)
    }

    @Test
    fun `closing the reinforce screen sends the offer as not accepted and finishes`() {
        // Closing the offer leads to the reinforce screen instead of finishing; only the second
        // close sends the offer and ends the activity.
        click(R.id.recall_faces_close)
        assertEquals(R.id.captureReinforce, navController.currentDestination?.id)

        click(R.id.recall_faces_close)

        RecallFacesFixtures.waitUntil { shadowOf(application).peekNextStartedService() != null }
        val offer = sentOffer()
        // Status 0 comes from closing the reinforce screen, 1 from closing the tips screen, 3 from
        // the error screen and 0 from the success screen, as the tests below check.
        assertEquals(0, offer.offerStatus)
        // The token is the one the fixtures' session provider returns.
        assertEquals("token-1", offer.sessionToken)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `accepting at the first offer is what the tips screen's close sends`() {
        click(R.id.recall_faces_enable_biometrics_button)
        click(R.id.recall_faces_close)

        RecallFacesFixtures.waitUntil { shadowOf(application).peekNextStartedService() != null }
        assertEquals(1, sentOffer().offerStatus)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a capture opens the biometry SDK, its upload stops at the Charon client, and the error screen's button tries again`() {
        startCaptureFromTips()

        // The upload of this capture ends inside the Charon client before it sends anything, so
        // the error screen opens while the server's request count stays 0.
        BioFaceClient.bioResult!!.onSuccess("face")

        RecallFacesFixtures.waitUntil { navController.currentDestination?.id == R.id.recallFacesError }
        assertEquals("algo deu errado", text(R.id.recall_faces_error_title))
        assertEquals(0, server.requestCount)

        click(R.id.recall_faces_error_button)
        RecallFacesFixtures.waitUntil {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == BiometricLetsStartActivity::class.java.name
        }
        assertEquals(R.id.captureOrientations, navController.currentDestination?.id)
    }

    @Test
    fun `a capture the SDK refuses leads to the retry screen, whose privacy button opens the app's route`() {
        startCaptureFromTips()

        // The first ErrorType constant is used whatever it is; every error passed this way is
        // expected to lead to the retry screen.
        BioFaceClient.bioResult!!.onError(ErrorType.values().first(), "refused")

        RecallFacesFixtures.waitUntil { navController.currentDestination?.id == R.id.captureRetry }
        assertEquals(5, screen().findViewById<ViewGroup>(R.id.recall_faces_messages).childCount)
        click(R.id.recall_faces_privacy_termns_button)
        // The privacy button starts the intent built by the fixtures' routes, which carries only
        // PRIVACY_ACTION.
        assertEquals(RecallFacesFixtures.PRIVACY_ACTION, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun `offline, starting the capture shows the no connection error`() {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the capture start takes the no-connection path instead of
        // opening the SDK.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        click(R.id.recall_faces_enable_biometrics_button)
        click(R.id.recall_faces_start_capture_button)

        RecallFacesFixtures.waitUntil { navController.currentDestination?.id == R.id.recallFacesError }
        assertEquals("sem conexão com a internet", text(R.id.recall_faces_error_title))
    }

    @Test
    fun `the error screen reports the offer as an error and its close finishes`() {
        startCaptureFromTips()
        BioFaceClient.bioResult!!.onSuccess("face")
        RecallFacesFixtures.waitUntil { navController.currentDestination?.id == R.id.recallFacesError }

        // The error screen sends its offer when it opens, with no click, so waiting for the
        // service start is enough.
        RecallFacesFixtures.waitUntil { shadowOf(application).peekNextStartedService() != null }
        assertEquals(3, sentOffer().offerStatus)
        click(R.id.recall_faces_close)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the success screen sends the result on opening and its button finishes`() {
        // The global action reaches the success screen directly, without a capture.
        navController.navigate(R.id.action_global_success)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        RecallFacesFixtures.waitUntil { shadowOf(application).peekNextStartedService() != null }
        assertEquals(0, sentOffer().offerStatus)
        click(R.id.recall_faces_gt_it_button)
        assertTrue(activity.isFinishing)
    }
}
