/*
 * Takes the feature's use cases from its own Koin container and runs them against the harness's
 * MockWebServer, with each suspend call inside runBlocking. The harness field is declared before
 * the Koin field, so the feature has already started when the container is read. The tests cover
 * three things: the defaults when nothing is stored, how an HTTP failure and an unreachable server
 * turn into ConsentResult.Error kinds, and that the whatsapp update throws before it sends
 * anything.
 */
package br.com.daldadex.iti.communicationconsent

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.communicationconsent.di.CommunicationConsentKoinContext
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.RegisterCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateWhatsappCommunicationPreferenceUseCase
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunicationPreferencesUseCaseTest {

    private val feature = CommunicationConsentTestFeature()
    private val koin = CommunicationConsentKoinContext.koinApplication.koin

    @After
    fun tearDown() = feature.close()

    @Test
    fun `nothing stored gives the three defaults as unregistered, and registering sends them`() {
        // "{}" has no "preferencias" field, and the use case answers it with the defaults.
        feature.answers["POST /middleware/loadCommunicationPreferences"] = MockResponse().setBody("{}")
        feature.answers["POST /middleware/registerCommunicationPreferences"] = MockResponse()

        val loaded = runBlocking { koin.get<GetCommunicationPreferencesUseCase>().getPreferences() }
        // A result other than Complete would fail here with ClassCastException.
        val defaults = (loaded as ConsentResult.Complete<CommunicationPreferencesBO>).data
        assertTrue(defaults.isUnregistered)
        // The three defaults come back in a fixed order.
        assertEquals(listOf("E-mail", "Notificações", "SMS"), defaults.preferences.map { it.title })

        val registered = runBlocking {
            koin.get<RegisterCommunicationPreferencesUseCase>().register(RegisterCommunicationPreferencesUseCase.Params(defaults))
        }
        assertEquals(ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceRegistered), registered)
        val body = feature.requests.last().body.readUtf8()
        // Only the start of the body is compared. It shows the first two defaults sent in upper
        // case with the value true, and the third entry is left unchecked.
        assertTrue(body, body.startsWith("""{"preferencias":[{"nome_meio_comunicacao":"E-MAIL","indicador_preferencia":true},{"nome_meio_comunicacao":"PUSH","indicador_preferencia":true},"""))
    }

    @Test
    fun `a refused read is a backend failure, and an unreachable server is no internet`() {
        feature.answers["POST /middleware/loadCommunicationPreferences"] = MockResponse().setResponseCode(500)
        val getPreferences = koin.get<GetCommunicationPreferencesUseCase>()

        val refused = runBlocking { getPreferences.getPreferences() } as ConsentResult.Error
        // Trace: the 500 makes the proxy throw unexpectedError(IOException("HTTP 500")), the use
        // case wraps that in BackendFailure, and its throwable's cause carries the message.
        assertEquals("HTTP 500", ((refused.exception as ConsentFailure.BackendFailure).throwable.cause!!.message))

        // With the server stopped, the proxy's call fails with IOException, which becomes
        // networkError, and the use case reports that as NoInternetConnection.
        feature.close()
        assertEquals(ConsentResult.Error(ConsentFailure.NoInternetConnection), runBlocking { getPreferences.getPreferences() })
    }

    @Test
    fun `the WhatsApp update stops at its hidden preference name before sending`() {
        val update = koin.get<UpdateWhatsappCommunicationPreferenceUseCase>()

        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            runBlocking { update.update(UpdateWhatsappCommunicationPreferenceUseCase.Params(true)) }
        }
        // The exception is raised in a frame whose method is named decodeBoString.
        assertTrue(stop.stackTrace.any { it.methodName == "decodeBoString" })
        // No request reached the server.
        assertEquals(0, feature.requests.size)
    }
}
