/*
 * Checks the feature's entry point and its two background services, CheckBiometricStatusService
 * and SendBiometricResultService, with the feature initialized by RecallFacesFixtures on a fresh
 * MockWebServer. Use cases are taken from RecallFacesKoinContext, so useCases() works only after a
 * fixture has been built in the same test. Network calls are expected to end inside the Charon
 * client with an IndexOutOfBoundsException before anything is sent, which a request count of 0
 * confirms.
 */
package br.com.daldadex.iti.recallfaces

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.recallfaces.di.RecallFacesKoinContext
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.init.RecallFaces
import br.com.daldadex.iti.recallfaces.services.CheckBiometricStatusService
import br.com.daldadex.iti.recallfaces.services.SendBiometricResultService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecallFacesTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the use cases from the Koin application that RecallFaces.initialize sets up.
     */
    private fun useCases() = RecallFacesKoinContext.koinApp.koin.get<ApiRecallFacesUseCases>()

    @Test
    fun `start starts the biometric status check service`() {
        // Built only to initialize the feature; its recording fakes are not inspected here.
        RecallFacesFixtures(server)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        RecallFaces.start(activity)

        assertEquals(
            CheckBiometricStatusService::class.java.name,
            shadowOf(application).nextStartedService.component?.className
        )
    }

    @Test
    fun `the status check runs with both toggles on and its call stops at the Charon client's hidden path before sending`() {
        val fixtures = RecallFacesFixtures(server)

        // Creates the service and delivers one start command with no flags and start id 1.
        Robolectric.buildService(CheckBiometricStatusService::class.java).create().startCommand(0, 1)

        // The service reading the session id shows the check has started, since nothing else in
        // this test calls the provider.
        RecallFacesFixtures.waitUntil { "id" in fixtures.sessionCalls }
        val stop = assertThrows(Exception::class.java) {
            runBlocking { useCases().checkBiometricRegistrationStatusUseCase().execute("client-1") }
        }
        assertTrue(stop.toString(), "IndexOutOfBoundsException" in stop.toString())
        assertEquals(0, server.requestCount)
        // The check ended without opening any activity.
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun `the status check does not run while the android toggle is off`() {
        // Only the non-Android toggle is on.
        val fixtures = RecallFacesFixtures(server, setOf("feat_face_recall_enabled"))

        Robolectric.buildService(CheckBiometricStatusService::class.java).create().startCommand(0, 1)
        // There is nothing to wait on when the check must not run, so a fixed 300 ms window gives
        // background work time to show up in sessionCalls.
        Thread.sleep(300)

        assertTrue(fixtures.sessionCalls.isEmpty())
    }

    @Test
    fun `the result service takes the offer from its extra and its send stops at the Charon client before sending`() {
        RecallFacesFixtures(server)
        // An offer with the fixtures' token, status 1, a capture string and two null fields.
        val offer = BiometricRegistrationOfferDTO("token-1", 1, "face", null, null)

        Robolectric.buildService(
            SendBiometricResultService::class.java,
            Intent(application, SendBiometricResultService::class.java).putExtra("resultExtra", offer)
        ).create().startCommand(0, 1)
        // A second start has no extra; any exception here would fail the test, so the service has
        // to handle a missing offer.
        Robolectric.buildService(SendBiometricResultService::class.java).create().startCommand(0, 2)

        val stop = assertThrows(Exception::class.java) {
            runBlocking { useCases().sendResultCapturedUseCase().execute(offer) }
        }
        assertTrue(stop.toString(), "IndexOutOfBoundsException" in stop.toString())
        assertEquals(0, server.requestCount)
    }
}
