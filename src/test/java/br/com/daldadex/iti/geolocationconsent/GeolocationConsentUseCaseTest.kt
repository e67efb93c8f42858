/*
 * Runs the geolocation consent use cases and ConsentActivity directly against the test feature.
 * The use cases come from the feature's Koin application and run to completion under
 * `runBlocking`, each against the one answer queued for it. ConsentActivity is started from a
 * throwaway caller activity and rebuilt from the intent it recorded. Tests then click its buttons
 * and check the answer handed back, the request body, the analytics events and the error view.
 */
package br.com.daldadex.iti.geolocationconsent

import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.GeolocationConsentTestFeature.Companion.waitUntil
import br.com.daldadex.iti.geolocationconsent.data.ConsentBO
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.di.GeolocationConsentKoinContext
import br.com.daldadex.iti.geolocationconsent.domain.usecase.GetGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.UpdateGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.ui.consent.ConsentActivity
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeolocationConsentUseCaseTest {

    private val feature = GeolocationConsentTestFeature()
    /**
     * Declared after `feature`, whose init block registers the feature this Koin application
     * belongs to.
     */
    private val koin = GeolocationConsentKoinContext.koinApplication.koin

    @After
    fun tearDown() = feature.close()

    /**
     * Queues exactly one answer and blocks until the read finishes, so each call consumes its own
     * answer.
     */
    private fun getConsent(answer: MockResponse): ConsentResult<ConsentSuccess.Consented> {
        feature.server.enqueue(answer)
        return runBlocking { koin.get<GetGeolocationConsentUseCase>().execute() }
    }

    @Test
    fun `the stored geolocation consent decides the answer, and a refused read is a backend failure`() {
        // A list without GEOLOCATION gives ConsentNotFound, while a GEOLOCATION entry with
        // `has_consent` false gives NotConsented.
        val others = """{"consent_list":[{"consent_name":"MARKETING","has_consent":true}]}"""
        val refused = """{"consent_list":[{"consent_name":"GEOLOCATION","has_consent":false}]}"""

        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), getConsent(MockResponse().setBody(others)))
        assertEquals(ConsentResult.Error(ConsentFailure.NotConsented), getConsent(MockResponse().setBody(refused)))
        // A 500 comes back as a BackendFailure wrapping the HttpException, whose response keeps
        // the code.
        val failure = (getConsent(MockResponse().setResponseCode(500)) as ConsentResult.Error).exception
        assertEquals(500, ((failure as ConsentFailure.BackendFailure).throwable as HttpException).response!!.code)
    }

    @Test
    fun `an update sends the consent as a list of one and answers with what was sent`() {
        // An empty 200 answer accepts the update.
        feature.server.enqueue(MockResponse())
        val update = koin.get<UpdateGeolocationConsentUseCase>()
        val result = runBlocking {
            update.execute(UpdateGeolocationConsentUseCase.Params(ConsentBO.create(ConsentType.GEOLOCATION, true)))
        }

        // The result echoes the value sent, true here, as Consented.
        assertEquals(ConsentResult.Complete(ConsentSuccess.Consented), result)
        val body = feature.server.takeRequest().body.readUtf8()
        // Only the start and end are fixed, so whatever the update puts between the name and
        // `has_consent` is not checked.
        assertTrue(body.startsWith("""{"consent_list":[{"consent_name":"GEOLOCATION","""))
        assertTrue(body.endsWith(""""has_consent":true}]}"""))
    }

    @Test
    fun `only the geolocation consent can be built`() {
        // Building any type but GEOLOCATION fails with this message.
        val error = runCatching { ConsentBO.create(ConsentType.DEFAULT, true) }.exceptionOrNull()
        assertEquals("Missing consent type", error?.message)
    }

    /**
     * `start` records the intent on the caller instead of launching, so the screen is built from
     * that intent; the callback given to `start` receives the screen's answer.
     */
    private fun consentScreen(onResult: (Boolean) -> Unit): ConsentActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConsentActivity.start(caller, ConsentType.GEOLOCATION, onResult)
        val intent: Intent = org.robolectric.Shadows.shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
    }

    @Test
    fun `denying on the consent screen registers the refusal and hands it back`() {
        val answers = mutableListOf<Boolean>()
        val screen = consentScreen { answers += it }
        // An empty 200 answer accepts the refusal's registration.
        feature.server.enqueue(MockResponse())

        screen.findViewById<View>(R.id.btConsentDeny).performClick()
        waitUntil { screen.isFinishing }

        // Exactly one answer, false, is handed back.
        assertEquals(listOf(false), answers)
        assertTrue(feature.server.takeRequest().body.readUtf8().contains(""""has_consent":false"""))
        assertTrue(feature.events.contains("[TelaDeConsentimento] AcionarNegar"))
    }

    @Test
    fun `a refused registration shows the error and keeps the screen to try again`() {
        val answers = mutableListOf<Boolean>()
        val screen = consentScreen { answers += it }
        // A 503 refuses the registration.
        feature.server.enqueue(MockResponse().setResponseCode(503))
        val error = screen.findViewById<TextView>(R.id.tvConsentError)
        // The error view starts hidden.
        assertEquals(View.GONE, error.visibility)

        screen.findViewById<View>(R.id.btConsentAccept).performClick()
        waitUntil { error.visibility == View.VISIBLE }

        // After the failure the screen stays open with its accept button enabled again, and no
        // answer is handed back.
        assertFalse(screen.isFinishing)
        assertTrue(screen.findViewById<View>(R.id.btConsentAccept).isEnabled)
        assertTrue(answers.isEmpty())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gc_consent_error), error.text.toString())
    }
}
