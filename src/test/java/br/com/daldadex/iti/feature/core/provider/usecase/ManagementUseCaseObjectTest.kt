/*
 * Starts the global Koin context with the feature's API, database, common, session, repository and
 * use-case modules. It then calls the delete, renew and search use cases obtained from
 * ManagementUseCaseObject and InstitutionUseCaseObject, all of which are built with no arguments.
 * setUp must run before each test because startKoin registers the modules globally. tearDown calls
 * stopKoin so the next test can start Koin again, since a second startKoin while one is running
 * throws. Results are checked against the requests the MockWebServer recorded.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentCommonModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentDatabaseModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentRepositoryModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentSessionModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentUseCaseModule
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The user-consent Koin modules as the feature declares them (services on a MockWebServer of this
 * machine), reached through the management and institution use-case objects and their factories.
 */
@RunWith(RobolectricTestRunner::class)
class ManagementUseCaseObjectTest {

    /**
     * Unlike the other tests, the server is started in setUp, and only then is the apiBuilder that
     * reads its URL created.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        val apiBuilder = object : ServiceApiBuilder {
            override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(type.java)
        }
        // All six module lists are joined into one list and registered in a single startKoin call.
        startKoin {
            modules(
                OpenBankingUserConsentApiModule.getApiModules(apiBuilder) +
                    OpenBankingUserConsentDatabaseModule.getModules(RuntimeEnvironment.getApplication()) +
                    OpenBankingUserConsentCommonModule.getModules() +
                    OpenBankingUserConsentSessionModule.createModules(
                        SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
                    ) +
                    OpenBankingUserConsentRepositoryModule.getModules() +
                    OpenBankingUserConsentUseCaseModule.modules()
            )
        }
    }

    @After
    fun tearDown() {
        // Koin is stopped first, then the server is shut down.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun deleteConsentRemovesTheDraftOnTheServer() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(200))

        // The consent id is sent as a DELETE to the drafts path; the test checks only that the
        // body contains the id.
        val result = ManagementUseCaseObject().getDeleteConsentUseCase().deleteConsent("consent-1")

        assertTrue(result is ResultSuccess)
        val request = server.takeRequest()
        assertEquals("DELETE", request.method)
        assertEquals("/open-banking/consents/drafts", request.path)
        assertTrue(request.body.readUtf8().contains("consent-1"))
    }

    @Test
    fun deleteConsentFailsWhenTheServerRefuses() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        val result = ManagementUseCaseObject().getDeleteConsentUseCase().deleteConsent("consent-1")

        // A 500 status makes the delete use case return ResultError instead of throwing.
        assertTrue(result is ResultError)
    }

    /** The institution table's id column name is hidden in its DAO, so renewing stops at the cached logo read. */
    @Test
    fun renewConsentStopsAtTheHiddenInstitutionColumn() = runBlocking {
        // runCatching collects the flow and captures what it throws; the type and message are
        // asserted, and a request count of 0 shows the failure happens before any call to the
        // server.
        val failure = runCatching {
            ManagementUseCaseObject().getRenewConsentUseCase()
                .renewConsent(consentId = "consent-1", logoUrl = "bank", shouldRedirectOnly = true)
                .toList()
        }.exceptionOrNull()

        assertTrue(failure is IllegalArgumentException)
        assertTrue(failure!!.message!!.contains("column '' does not exist"))
        assertEquals(0, server.requestCount)
    }

    @Test
    fun searchInstitutionsKeepsTheNamesThatMatch() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"data":[{"id":"1","name":"Banco Azul"},{"id":"2","name":"Cooperativa Verde"}],""" +
                    """"pagination":{}}"""
            )
        )

        // search takes no page size here, and the request path shows page 1 with size 20; an empty
        // pagination object is accepted, and "azul" keeps "Banco Azul" regardless of case.
        val result = InstitutionUseCaseObject().getSearchInstitutionsUseCase().search("azul")

        assertEquals(listOf("Banco Azul"), (result as ResultSuccess).data.map { it.name })
        assertEquals("/open-banking/institutions?page=1&pageSize=20", server.takeRequest().path)
    }
}
