/*
 * Tests the consent feature's data and domain layers against a MockWebServer. Each test builds
 * real repositories and use cases from ConsentModule's APIs and dispatchers, queues HTTP answers
 * and calls the use case inside runBlocking. It then checks both the ConsentResult mapped from
 * each answer and the request that was sent. Retrofit clients come from a ServiceApiBuilder
 * pointed at the server's /charon/ path with Gson conversion, and the server answers repeated
 * calls in queue order. Connectivity is read through a NetworkHandler on the Robolectric
 * application, which one test switches off.
 */
package com.daldadex.iti.features.consent

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository
import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository
import com.daldadex.iti.features.consent.di.ConsentModule
import com.daldadex.iti.features.consent.data.preferences.repository.GetWhatsappCommunicationPreferenceRepository
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase
import com.daldadex.iti.features.consent.domain.positive.usecase.GetPositiveRegistryStatusUseCase
import com.daldadex.iti.features.consent.domain.preferences.usecase.GetWhatsappCommunicationPreferenceUseCase
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import android.content.Context
import android.net.ConnectivityManager
import kotlin.reflect.KClass
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConsentDataTest {

    /**
     * A fresh server for each test instance, shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Every API built here shares the one server. Retrofit needs the base URL to end in a slash,
     * and endpoint paths then resolve under /charon/.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/charon/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /** The feature's module, as the app's component calls it. */
    private val module = ConsentModule()

    private val dispatchers = module.coroutineDispatcher()

    /**
     * Reads connectivity through the shared Robolectric application, whose ConnectivityManager one
     * test alters.
     */
    private val networkHandler = NetworkHandler(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues a single answer, with an empty body by default; calls are matched to answers in the
     * order they were queued.
     */
    private fun answer(code: Int, body: String = "") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `registering the geolocation consent posts it and answers with what was sent`() {
        val consentApi = module.consentApi(apiBuilder)
        val useCase = RegisterGeolocationConsentUseCase(
            RegisterGeolocationConsentRepository(networkHandler, consentApi, dispatchers)
        )
        // Both posts get a plain 200, so the two results differ only because of the consent flag
        // that was sent.
        answer(200)
        answer(200)

        val accepted = runBlocking {
            useCase.registerConsent(RegisterGeolocationConsentUseCase.Params(ConsentBO.create(ConsentType.GEOLOCATION, true)))
        }
        val refused = runBlocking {
            useCase.registerConsent(RegisterGeolocationConsentUseCase.Params(ConsentBO.create(ConsentType.GEOLOCATION, false)))
        }

        // A true consent comes back as Consented and a false one as the NotConsented error, even
        // though both posts succeeded.
        assertEquals(ConsentResult.Complete(ConsentSuccess.Consented), accepted)
        assertEquals(ConsentResult.Error(ConsentFailure.NotConsented), refused)
        // Only the first, accepted request is inspected. Its JSON must have consent_name
        // GEOLOCATION directly followed by the sub_categories field.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertTrue(request.body.readUtf8().contains("\"consent_name\":\"GEOLOCATION\",\"sub_categories\""))
    }

    @Test
    fun `the stored geolocation consent decides the answer, none stored is not found`() {
        val useCase = GetGeolocationConsentUseCase(
            GetGeolocationConsentRepository(networkHandler, module.consentApi(apiBuilder), dispatchers)
        )
        answer(200, """{"consent_list":[{"consent_name":"GEOLOCATION","has_consent":true}]}""")
        answer(200, """{"consent_list":[{"consent_name":"GEOLOCATION","has_consent":false}]}""")
        answer(404)
        answer(500)

        // List(4) makes the calls in order, so results[i] is mapped from the i-th queued answer.
        val results = List(4) { runBlocking { useCase.getConsent() } }

        assertEquals(ConsentResult.Complete(ConsentSuccess.Consented), results[0])
        assertEquals(ConsentResult.Error(ConsentFailure.NotConsented), results[1])
        // A 404 means no stored consent and maps to ConsentNotFound. The 500 maps to a
        // BackendFailure whose details are not compared.
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), results[2])
        assertTrue((results[3] as ConsentResult.Error).exception is ConsentFailure.BackendFailure)
    }

    @Test
    fun `without a network the consent is not asked for and the answer is no internet`() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // These two calls make the device look offline. networkHandler was created before them,
        // and the test expects it to see the change when the use case runs.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val useCase = GetGeolocationConsentUseCase(
            GetGeolocationConsentRepository(networkHandler, module.consentApi(apiBuilder), dispatchers)
        )

        val result = runBlocking { useCase.getConsent() }

        assertEquals(ConsentResult.Error(ConsentFailure.NoInternetConnection), result)
        // The use case must stop before making any request, so the server receives none.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `the positive registry status is consented only when the registry is authorized`() {
        val useCase = GetPositiveRegistryStatusUseCase(
            GetPositiveRegistryRepository(networkHandler, module.providesPositiveRegistryApi(apiBuilder), dispatchers)
        )
        answer(200, """{"isAuthorized":true}""")
        answer(200, """{"isAuthorized":false}""")
        answer(404)

        // Params carries the client id, which the request sends as the clientId query parameter.
        val results = List(3) { runBlocking { useCase.getStatus(GetPositiveRegistryStatusUseCase.Params("client-1")) } }

        assertEquals(ConsentResult.Complete(ConsentSuccess.Consented), results[0])
        assertEquals(ConsentResult.Error(ConsentFailure.NotConsented), results[1])
        // As with the geolocation consent, a 404 maps to ConsentNotFound.
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), results[2])
        // takeRequest returns the first request, the one answered with isAuthorized true.
        assertEquals("/charon/consposi?clientId=client-1", server.takeRequest().path)
    }

    @Test
    fun `the data lake gets the failure status and the client, and nothing when turned off`() {
        val repository = PostConsentDataLakeRepository(
            networkHandler, module.consentDataLakeApi(apiBuilder), dispatchers
        )
        answer(200)

        // The use case built with false must send nothing, so the single queued 200 goes to the
        // client-2 report.
        runBlocking {
            SendInfoToDatalakeUseCase(repository, false).send(
                SendInfoToDatalakeUseCase.Params("client-1", "fraud", ConsentResult.Error(ConsentFailure.NoGPSPermission), "login")
            )
            SendInfoToDatalakeUseCase(repository, true).send(
                SendInfoToDatalakeUseCase.Params("client-2", "fraud", ConsentResult.Error(ConsentFailure.NoGPSPermission), "login")
            )
        }

        assertEquals(1, server.requestCount)
        val request = server.takeRequest()
        assertEquals("/charon/consentlake?clientId=client-2", request.path)
        val body = request.body.readUtf8()
        // The NoGPSPermission failure is written as status no_gps_permission, followed by
        // has_location set to true.
        assertTrue(body, body.contains("\"status\":\"no_gps_permission\",\"has_location\":true"))
    }

    @Test
    fun `a data lake report after a located one carries no coordinates`() {
        // One use case instance sends both reports, so any state it keeps carries over from the
        // first report to the second.
        val useCase = SendInfoToDatalakeUseCase(
            PostConsentDataLakeRepository(networkHandler, module.consentDataLakeApi(apiBuilder), dispatchers), true
        )
        answer(200)
        answer(200)

        runBlocking {
            useCase.send(SendInfoToDatalakeUseCase.Params("client-1", "pix", ConsentResult.Complete(ConsentSuccess.LocationSuccess("-23.5", "-46.6")), "login"))
            useCase.send(SendInfoToDatalakeUseCase.Params("client-1", "pix", ConsentResult.Error(ConsentFailure.ConsentNotFound), "login"))
        }

        // The first, located request is discarded, and only the second report is checked.
        server.takeRequest()
        val body = server.takeRequest().body.readUtf8()
        // The second report is a ConsentNotFound error. It has empty latitude and longitude
        // strings, the status consent_not_found and has_location false.
        assertTrue(body, body.contains("\"latitude\":\"\",\"longitude\":\"\",\"status\":\"consent_not_found\",\"has_location\":false"))
    }

    @Test
    fun `the whatsapp preference comes uppercased, and a refused read is a backend failure`() {
        // This repository takes no NetworkHandler, so no connectivity check is involved.
        val useCase = GetWhatsappCommunicationPreferenceUseCase(
            GetWhatsappCommunicationPreferenceRepository(
                module.providesWhatsappCommunicationPreferenceApi(apiBuilder), dispatchers
            )
        )
        answer(200, """{"preference_name":"whatsapp","preference_value":true}""")
        answer(500)

        val found = runBlocking { useCase.getWhatsappCommunicationPreference() }
        val refused = runBlocking { useCase.getWhatsappCommunicationPreference() }

        // The cast fails the test if the first answer was not mapped to Complete.
        val preference = (found as ConsentResult.Complete).data
        assertEquals("whatsapp", preference.getTitle())
        assertTrue(preference.isActive())
        // The id is the preference name in upper case, while the title keeps the name as received.
        assertEquals("CommunicationPreferenceBO(id=WHATSAPP, title=whatsapp, isActive=true)", preference.toString())
        // The 500 on the second read maps to BackendFailure.
        assertTrue((refused as ConsentResult.Error).exception is ConsentFailure.BackendFailure)
    }
}
