/*
 * Checks the hub home data path from Koin wiring to screen model. The graph built from the hub's
 * api, repository and use case modules resolves GetDataHomeCentralUseCase. Its flow fetches GET
 * /open-banking/hub/home from a MockWebServer. Each test collects the whole flow and reads index
 * 1, the state between the loading start and end. Success data is mapped with toUI, and errors are
 * checked by code and through mapError. A JSON array instead of an object gives the generic error,
 * a 500 the request error, and a server shut down before the call the network error.
 */
package br.com.daldadex.iti.feature.openbanking

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultError
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultLoading
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubImageError
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubRepository
import br.com.daldadex.iti.feature.di.modules.OpenBankingHubUseCase
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO
import br.com.daldadex.iti.feature.domain.usecase.homecentral.GetDataHomeCentralUseCase
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.mapError
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.toUI
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The hub home's content, fetched through the hub's own Koin modules (api, repository, use case) from MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class HomeCentralDataTest {

    /**
     * Started at construction so its url exists when the service builder asks for it; each test
     * instance gets its own server.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Each service the hub modules request gets a new Retrofit pointed at the mock server's root,
     * with Gson parsing the answers.
     */
    private val builder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * koinApplication builds an isolated container rather than a global one, so closing it in
     * tearDown leaves nothing behind for the next test.
     */
    private val koin: KoinApplication = koinApplication {
        modules(
            OpenBankingHubApiModule.createModules(builder) +
                OpenBankingHubRepository.getModules() +
                OpenBankingHubUseCase.getModules()
        )
    }

    /**
     * Resolved while the test instance is built, so a wiring error in the modules fails every test
     * here before any body runs.
     */
    private val useCase: GetDataHomeCentralUseCase = koin.koin.get()

    @After
    fun tearDown() {
        koin.close()
        server.shutdown()
    }

    /**
     * Blocks until the flow completes and returns every state in emission order.
     */
    private fun load(): List<ResultState<HomeCentralDTO>> = runBlocking { useCase.getDataCentral().toList() }

    @Test
    fun `the home comes between a loading start and end and maps to what the screen shows`() {
        server.enqueue(MockResponse().setBody(HOME_JSON))

        val states = load()

        // ResultLoading(true) and ResultLoading(false) bracket the outcome, which is why the data
        // sits at index 1.
        assertEquals(ResultLoading(true), states.first())
        assertEquals(ResultLoading(false), states.last())
        val home = (states[1] as ResultSuccess).data
        // The answer's hasConsents key arrives here as hasConsent.
        assertEquals(true, home.hasConsent)
        val ui = home.dataHomeCentral.toUI()
        assertEquals("Open finance", ui.header.title)
        assertEquals("helper", ui.header.type)
        assertEquals(listOf("My consents", "Bring data"), ui.body.center.contents.map { it.title })
        // Only the first content has a deeplink; the second's is null in HOME_JSON.
        assertEquals("iti://consents", ui.body.center.contents[0].deeplink)
        assertEquals("Know more", ui.body.bottom.contents[0].title)
        assertEquals("How it works", ui.footer.title)
        // The request stays queued on the server after the call, so reading it after the
        // assertions still finds the one GET.
        assertEquals("GET /open-banking/hub/home", server.takeRequest().let { "${it.method} ${it.path}" })
    }

    @Test
    fun `a refused call gives the request error with retry and close`() {
        server.enqueue(MockResponse().setResponseCode(500))

        val error = (load()[1] as ResultError).error

        // The code is compared against the error type's typeValue, the raw value the error
        // carries.
        assertEquals(OpenBankingHubCustomErrorType.REQUEST_ERROR.typeValue, error.code)
        // mapError builds the error sheet's model; for a request error the assertions pin its
        // illustration and both actions.
        val ui = error.mapError()
        assertEquals(OpenBankingHubImageError.PENCIL.resource, ui.illustrationRes)
        assertEquals(OpenBankingHubActionTypeError.RETRY, ui.primaryAction?.actionType)
        assertEquals(OpenBankingHubActionTypeError.CLOSE, ui.closeAction?.actionType)
    }

    @Test
    fun `no connection gives the network error`() {
        // Shutting down before the call makes the connection fail; besides the NETWORK code the
        // error carries the PLANE image.
        server.shutdown()
        val network = (load()[1] as ResultError).error
        assertEquals(OpenBankingHubCustomErrorType.NETWORK.typeValue, network.code)
        assertEquals(OpenBankingHubImageError.PLANE, network.image)
    }

    @Test
    fun `an answer of another shape gives the generic error`() {
        // Valid JSON of the wrong shape fails parsing, and that failure becomes GENERIC_ERROR
        // rather than a request or network error.
        server.enqueue(MockResponse().setBody("[1, 2]"))
        val states = load()
        assertTrue(states[1] is ResultError)
        assertEquals(OpenBankingHubCustomErrorType.GENERIC_ERROR.typeValue, (states[1] as ResultError).error.code)
    }

    companion object {
        /**
         * One home answer: a header with a full helper, a list center with two deeplink contents,
         * a card bottom, and a footer whose helper has null icon fields.
         */
        private const val HOME_JSON = """
            {"data":{
              "header":{"title":"Open finance","helper":{"type":"helper","value":"how_works","icon":"info","iconDescription":"help","iconActive":true}},
              "body":{
                "center":{"behavior":"list","contents":[
                  {"icon":"icon_gear","title":"My consents","description":"See what you share","type":"deeplink","value":"consents","deeplink":"iti://consents"},
                  {"icon":"icon_recharge","title":"Bring data","description":"From other banks","type":"deeplink","value":"bring","deeplink":null}]},
                "bottom":{"behavior":"card","contents":[
                  {"icon":"hero","title":"Know more","description":"About open finance","type":"url","value":"https://example.invalid","deeplink":null}]}},
              "footer":{"title":"How it works","helper":{"type":"helper","value":"how_works","icon":null,"iconDescription":null,"iconActive":null}},
              "hasConsents":true}}
        """
    }
}
