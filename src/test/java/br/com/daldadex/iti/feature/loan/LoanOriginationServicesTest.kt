/*
 * Points the loan Koin context's Retrofit services at a MockWebServer on this machine and checks
 * what the loading screen's view model and the formalize use case send and publish. Before each
 * test the Rx io and main-thread schedulers are swapped for trampoline, the server is started and
 * then the context is initialized; after each test the server stops and both Rx hooks are reset.
 * Tests enqueue canned responses in the order the code should ask for them, then read the sent
 * requests back with takeRequest, oldest first.
 */
package br.com.daldadex.iti.feature.loan

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.data.LoanOriginationApi
import br.com.daldadex.iti.feature.di.LoanKoinContext
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationCreditDataRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.domain.model.home.ActionHome
import br.com.daldadex.iti.feature.domain.model.home.FeatureStatus
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeRequest
import br.com.daldadex.iti.feature.domain.model.home.ReloadType
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationFormalizeProposalRequest
import br.com.daldadex.iti.feature.domain.usecases.proposals.LoanOriginationFormalizeProposalUseCase
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationLoadingActivityViewModel
import br.com.daldadex.iti.feature.features.proposals.LoanOriginationFormalizeProposalParams
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import android.os.Looper
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the loan origination Koin context as LoanOriginationFeature.initialize does, with its
 * services on Retrofit over a MockWebServer of this machine, and runs the use cases the screens call.
 */
@RunWith(RobolectricTestRunner::class)
class LoanOriginationServicesTest {

    /**
     * A new server per test instance; its port is only known after start(), and server.url("/") is
     * read when a service is built.
     */
    private val server = MockWebServer()

    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a fresh Retrofit on the server's root URL, with Gson for bodies and
        // RxJava2 adapters for the interface's return types.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Stub routes; no test in this class reaches one.
     */
    private val routes = object : LoanOriginationExternalRoutes {
        override fun openAfterSalesBankSlipOverdue(context: Context, overduePayment: LoanOriginationOverduePayment, contractId: Long) = Intent("overdue")
        override fun openAfterSalesOverdueSimulation(context: Context, contractId: String) = Intent("simulation")
        override fun openAfterSalesPaymentOptionsActivity(context: Context, contractManagementVO: LoanOriginationContractManagement) = Intent("options")
        override fun openChatGate(context: Context, messageGuidance: String?) = Intent("chat")
        override fun openContractManagementActivity(context: Context, contractId: String) = Intent("contract")
        override fun openFraudError(context: Context, onRetryResultCode: Int) = Intent("fraud")
        override fun openGenericError(context: Context, onRetryResultCode: Int) = Intent("generic")
        override fun openHomeGate(context: Context) = Intent("home")
        override fun openMainAttendanceFaqGate(context: Context) = Intent("faq")
        override fun openManageUserConsent(context: Context, opbContext: String) = Intent("consent")
        override fun openNetworkError(context: Context, onRetryResultCode: Int) = Intent("network")
        override fun openPortability(context: Context) = Intent("portability")
        override fun openWayOutApi(context: Context) = Unit
    }

    @Before
    fun start() {
        // With trampoline, work scheduled on io or the main thread runs on the test thread, so
        // requests and results happen before each call under test returns instead of racing the
        // assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Started before initialize, so the server already has a port when a service is built.
        server.start()
        LoanKoinContext.initialize(
            RuntimeEnvironment.getApplication(),
            apiBuilder,
            routes,
            object : LoanOriginationAnalytics {
                override fun trackScreen(screen: String) = Unit
                override fun trackEvent(category: String, action: String) = Unit
                override fun trackState(state: String, detail: String) = Unit
            },
            object : LoanOriginationConsent {
                override fun getConsentLocation(): ConsentLocation = throw UnsupportedOperationException()
                override fun getConsentId() = "consent-1"
            },
            object : LoanOriginationSession {
                override fun getSessionId() = "session-1"
                override fun getSolicitationId() = "solicitation-1"
                override fun getClientDocumentNumber() = "11144477735"
            }
        )
    }

    @After
    fun stop() {
        server.shutdown()
        // Resetting stops the trampoline hooks from staying active for test classes that run later
        // in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun `the loading screen's model asks the service for one reload type and publishes the home it answers`() {
        // The one queued response answers the first request the model makes.
        server.enqueue(MockResponse().setBody(HOME))
        val viewModel = loadingViewModel()

        viewModel.loadHome(ReloadType.CONTRACT)
        // Runs anything posted to the main looper so the state is published before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = server.takeRequest()
        assertEquals("/loan-origination/home", sent.path)
        // The body holds only the reload type, written by Gson as the enum's name.
        assertEquals("{\"type\":\"CONTRACT\"}", sent.body.readUtf8())
        // If the model published anything but StateSuccess, this cast throws and fails the test.
        val home = (viewModel.homeState.value as StateSuccess).data
        assertEquals(ActionHome.PROPOSAL, home.action)
        assertEquals(FeatureStatus.FEATURE_MAINTENANCE, home.personalOffer.status)
        // HOME gives microcredit one contract and personal an empty list; the test expects
        // hasContracts true for the first and false for the second.
        assertTrue(home.microcreditContracts.hasContracts)
        assertEquals("c-1", home.microcreditContracts.data.single().contractId)
        assertFalse(home.personalContracts.hasContracts)
    }

    @Test
    fun `a pre-authentication that cannot reach the server is published as a network error`() {
        val viewModel = loadingViewModel()
        // The API is fetched while the server is still up, so the service is built with a working
        // server.url; after shutdown the request finds nothing listening.
        LoanKoinContext.koinApp.koin.get<LoanOriginationApi>()
        server.shutdown()

        viewModel.preAuthenticate(LoanOriginationGeoLocationRequest(-23.5, -46.6))
        shadowOf(Looper.getMainLooper()).idle()

        // A request that cannot connect must come out as StateNetworkError, not as the plain
        // StateError of the next test.
        assertTrue(viewModel.authenticationState.value is StateNetworkError)
    }

    @Test
    fun `a pre-authentication the server refuses is published as an error`() {
        // Retrofit turns any non-2xx answer into HttpException, which the model must publish
        // inside StateError.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val viewModel = loadingViewModel()

        viewModel.preAuthenticate(LoanOriginationGeoLocationRequest(-23.5, -46.6))
        shadowOf(Looper.getMainLooper()).idle()

        val error = (viewModel.authenticationState.value as StateError).error
        assertEquals(500, (error as HttpException).code())
        assertEquals("/loan-origination/pre-authentication", server.takeRequest().path)
    }

    /**
     * Builds the view model by hand, with Koin supplying both constructor arguments by their
     * parameter types.
     */
    private fun loadingViewModel() = LoanKoinContext.koinApp.koin.let {
        LoanOriginationLoadingActivityViewModel(it.get(), it.get())
    }

    @Test
    fun `a formalization is sent only after the proposal was authenticated`() {
        // Responses are taken in order: the first answers the authentication call, the second the
        // formalize call.
        server.enqueue(MockResponse().setBody("{\"data\":{\"success\":\"true\"}}"))
        server.enqueue(MockResponse().setBody("{}"))

        // blockingGet waits for the result and rethrows an error, so a failed chain fails the test
        // here.
        formalize().blockingGet()

        assertEquals("/loan-origination/authentication", server.takeRequest().path)
        val formalized = server.takeRequest()
        assertEquals("/loan-origination/proposals/formalize", formalized.path)
        // The body carries the id given to LoanOriginationFormalizeProposalRequest in formalize().
        assertEquals("{\"idSolicitation\":\"solicitation-1\"}", formalized.body.readUtf8())
    }

    @Test
    fun `a refused authentication stops the formalization with the server's error`() {
        server.enqueue(MockResponse().setResponseCode(403).setBody("{}"))

        // await() blocks until the chain ends; single() demands exactly one error.
        val error = formalize().test().await().errors().single()

        assertEquals(403, (error as HttpException).code())
        // Only the authentication request reached the server, so the 403 stopped the chain before
        // formalize was sent.
        assertEquals(1, server.requestCount)
    }

    /**
     * Resolves the use case from Koin and hands it an authentication request with a fixed location
     * and credit data, plus a formalize request for solicitation-1; each caller subscribes to the
     * result.
     */
    private fun formalize() = LoanKoinContext.koinApp.koin.get<LoanOriginationFormalizeProposalUseCase>()
        .execute(
            LoanOriginationFormalizeProposalParams(
                LoanOriginationAuthenticationRequest(
                    LoanOriginationGeoLocationRequest(-23.5, -46.6),
                    LoanOriginationCreditDataRequest("product", null, "2027-01-10", "2028-01-10", 5000.0, 500.0, 3000.0, 12)
                ),
                LoanOriginationFormalizeProposalRequest("solicitation-1")
            )
        )

    private companion object {
        // One microcredit contract, c-1, and an empty personal list, with personalOffer in
        // maintenance; the other sections carry only a status.
        const val HOME = """{
            "action": "PROPOSAL",
            "personalOffer": {"status": "FEATURE_MAINTENANCE"},
            "personalContracts": {"enabled": true, "status": "SUCCESS", "data": []},
            "microcreditContracts": {"enabled": true, "status": "SUCCESS",
                "data": [{"contractId": "c-1", "date": "2026-11-02", "value": 1200.5, "status": "OVERDUE"}]},
            "financeCourse": {"status": "INVISIBLE"},
            "timerBanner": {"status": "INVISIBLE"}
        }"""
    }
}
