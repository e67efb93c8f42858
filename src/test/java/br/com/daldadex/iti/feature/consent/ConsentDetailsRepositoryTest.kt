/*
 * Checks the consent-details repository's HTTP calls against a MockWebServer. Its ServiceApiHelper
 * and ConsentDetailsServiceApi come from the feature's API module, loaded into a standalone Koin
 * application. Each test enqueues one response, calls a suspend repository method inside
 * runBlocking, and then inspects both the recorded request and the returned result.
 */
package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.consent.detail.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConsentDetailsRepositoryTest {

    private val server = MockWebServer().apply { start() }

    private val apiBuilder = object : ServiceApiBuilder {
        // Only the Gson converter is added, with no RxJava adapter, so Retrofit's built-in support
        // covers only Call and suspend service methods.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /** The helper and the service come from the feature's own API module, as the app loads it. */
    private val koin = koinApplication {
        modules(OpenBankingUserConsentApiModule.getApiModules(apiBuilder))
    }.koin

    private val repository = ConsentDetailsRepositoryImpl(
        koin.get<ServiceApiHelper>(),
        koin.get<ConsentDetailsServiceApi>()
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun consentDetailsAreAskedWithTheConsentAndItsContext() = runBlocking {
        // A minimal details body. The voucher list is empty, and only brand and allowRenew are
        // checked below.
        server.enqueue(MockResponse().setBody("""{"brand":"Bank","status":"ACTIVE","allowRenew":true,"voucher":[]}"""))

        val result = repository.fetchConsentDetails("consent-1", "RECEIVED")

        val request = server.takeRequest()
        assertEquals("/open-banking/consents/details", request.path)
        // An exact string match, so both the field names and their order (consentId, then source)
        // are pinned.
        assertEquals("""{"consentId":"consent-1","source":"RECEIVED"}""", request.body.readUtf8())
        val details = (result as ResultSuccess).data
        assertEquals("Bank", details.brand)
        assertTrue(details.allowRenew)
    }

    @Test
    fun aRevocationRefusedByTheServerIsAnError() = runBlocking {
        // A 500 with an empty JSON object. The repository must turn this into a ResultError
        // instead of throwing.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        val result = repository.submitConsentDetails("consent-1", "SENT")

        // submitConsentDetails posts to the revoke endpoint.
        assertEquals("/open-banking/consents/revoke", server.takeRequest().path)
        assertTrue(result is ResultError)
    }
}
