/*
 * Starts loan origination through LoanOriginationFeature.initialize, with Retrofit services on a
 * local MockWebServer and routes that tag each Intent with an action and, where useful, an id. It
 * then executes the smart home's server-driven actions against a Beagle ActivityRootView on a
 * plain AppCompatActivity. An action either starts an activity, read back from the host with
 * nextStartedActivity, or shows a bottom sheet. When an action opens a loading screen, the test
 * builds that screen from the captured Intent, lets it call the server and reads which route it
 * started next. Setup and teardown of the server and Rx hooks wrap each test.
 */
package br.com.daldadex.iti.feature.loan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer.InstallmentOverdue
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer.InstallmentOverdueStatus
import br.com.daldadex.iti.feature.domain.model.home.ProposalsResponse
import br.com.daldadex.iti.feature.features.abandonedcart.ui.LoanOriginationAbandonedCartActivity
import br.com.daldadex.iti.feature.features.smarthome.action.AbandonedCartAction
import br.com.daldadex.iti.feature.features.smarthome.action.AnticipateButtonAction
import br.com.daldadex.iti.feature.features.smarthome.action.ContractCardAction
import br.com.daldadex.iti.feature.features.smarthome.action.HowItWorksButtonAction
import br.com.daldadex.iti.feature.features.smarthome.action.IconRightButtonAction
import br.com.daldadex.iti.feature.features.smarthome.action.OpenFinanceButtonAction
import br.com.daldadex.iti.feature.features.smarthome.action.PayNowButtonAction
import br.com.daldadex.iti.feature.features.smarthome.action.PortabilityRedirectAction
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationContractInfoActivity
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationHowItWorkBottomSheetDialog
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationLoadingPaymentOptionsActivity
import br.com.daldadex.iti.feature.init.LoanOriginationFeature
import br.com.daldadex.iti.feature.init.LoanOriginationParams
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.zup.beagle.android.widget.ActivityRootView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The loan smart home's server-driven actions, with loan origination started by LoanOriginationFeature.initialize. */
@RunWith(RobolectricTestRunner::class)
class LoanSmartHomeActionsTest {

    /**
     * A new server per test instance, started in start() before any service is built.
     */
    private val server = MockWebServer()

    /**
     * Each call builds a Retrofit on the server's root URL with Gson and RxJava2 adapters.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Routes copy the contract id or consent context into an "id" or "context" extra, so
     * assertions can see which value each route received. The bank slip route stores a Long; the
     * others store Strings.
     */
    private val routes = object : LoanOriginationExternalRoutes {
        override fun openAfterSalesBankSlipOverdue(context: Context, overduePayment: LoanOriginationOverduePayment, contractId: Long) =
            Intent("overdue").putExtra("id", contractId)
        override fun openAfterSalesOverdueSimulation(context: Context, contractId: String) = Intent("simulation").putExtra("id", contractId)
        override fun openAfterSalesPaymentOptionsActivity(context: Context, contractManagementVO: LoanOriginationContractManagement) =
            Intent("options").putExtra("id", contractManagementVO.contract.id)
        override fun openChatGate(context: Context, messageGuidance: String?) = Intent("chat")
        override fun openContractManagementActivity(context: Context, contractId: String) = Intent("contract").putExtra("id", contractId)
        override fun openFraudError(context: Context, onRetryResultCode: Int) = Intent("fraud")
        override fun openGenericError(context: Context, onRetryResultCode: Int) = Intent("generic")
        override fun openHomeGate(context: Context) = Intent("home")
        override fun openMainAttendanceFaqGate(context: Context) = Intent("faq")
        override fun openManageUserConsent(context: Context, opbContext: String) = Intent("consent").putExtra("context", opbContext)
        override fun openNetworkError(context: Context, onRetryResultCode: Int) = Intent("network")
        override fun openPortability(context: Context) = Intent("portability")
        override fun openWayOutApi(context: Context) = Unit
    }

    /**
     * Rebuilt before each test; actions run against root, and the activities they start are read
     * from host.
     */
    private lateinit var host: AppCompatActivity
    private lateinit var root: ActivityRootView

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server.start()
        LoanOriginationFeature.initialize(
            LoanOriginationParams(
                RuntimeEnvironment.getApplication(),
                apiBuilder,
                routes,
                object : LoanOriginationAnalytics {
                    override fun trackScreen(screen: String) = Unit
                    override fun trackEvent(category: String, action: String) = Unit
                    override fun trackState(state: String, detail: String) = Unit
                },
                object : LoanOriginationConsent {
                    // Returns a location that does nothing, so code that asks for a consent
                    // location does not throw here.
                    override fun getConsentLocation(): ConsentLocation = object : ConsentLocation {
                        override fun initialize(context: Context) = Unit
                        override fun attachActivity(activity: ComponentActivity) = Unit
                        override fun getLocationForFraud(tag: String, withPermission: Boolean, callback: (ConsentSuccess.LocationForFraud) -> Unit) = Unit
                    }
                    override fun getConsentId() = "consent-1"
                },
                object : LoanOriginationSession {
                    override fun getSessionId() = "session-1"
                    override fun getSolicitationId() = "solicitation-1"
                    override fun getClientDocumentNumber() = "11144477735"
                }
            )
        )
        // The theme is set before setup() runs onCreate, so views inflated there can resolve the
        // Ids theme attributes.
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }
            .setup().get()
        // The Beagle root view handed to every action's execute.
        root = ActivityRootView(host, 0, "smart-home")
    }

    @After
    fun stop() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Runs tasks queued on the main looper, such as results delivered after a request.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call consumes the oldest Intent the host has started and not yet handed out.
     */
    private fun opened(): Intent = shadowOf(host).nextStartedActivity

    /**
     * A contract-info answer whose contract id is the given number, with an empty overdue payment
     * and a null action.
     */
    private fun contractInfo(id: Long) = MockResponse().setBody(
        """{"action": null, "management": {"contract": {"id": $id, "overduePayment": {}}}}"""
    )

    @Test
    fun `pay now loads the contract with one overdue installment and opens its bank slip, with several it opens the overdue simulation`() {
        server.enqueue(contractInfo(77))
        // The second argument, 77, is the value that appears below in both the contractNumber
        // query and the bank slip route's id.
        val contract = ContractByCustomer(1, 77, InstallmentOverdue(InstallmentOverdueStatus.SINGLE))

        // The action does not open the bank slip route directly; it first starts
        // LoanOriginationContractInfoActivity.
        PayNowButtonAction(contract, null).execute(root, View(host))
        val loading = opened()
        assertEquals(LoanOriginationContractInfoActivity::class.java.name, loading.component?.className)
        // The captured Intent is built into the real screen; its setup sends the contract request
        // that consumes the queued response.
        val info = Robolectric.buildActivity(LoanOriginationContractInfoActivity::class.java, loading).setup().get()
        idle()

        // takeRequest returns null if nothing arrives within 2 seconds, and !! then fails the
        // test.
        assertEquals("/loan-origination/contracts?contractNumber=77", server.takeRequest(2, TimeUnit.SECONDS)!!.path)
        val slip = shadowOf(info).nextStartedActivity
        assertEquals("overdue", slip.action)
        assertEquals(77L, slip.getLongExtra("id", 0))
        // After starting the route, the info screen finishes itself.
        assertTrue(info.isFinishing)

        // With MULTIPLE, the next Intent is already the simulation route, with no loading screen
        // and no queued response.
        PayNowButtonAction(contract.copy(installmentOverdue = InstallmentOverdue(InstallmentOverdueStatus.MULTIPLE)), null)
            .execute(root, View(host))
        assertEquals("simulation", opened().action)
    }

    @Test
    fun `anticipate loads the contract and opens its payment options, and a failed load opens the generic error`() {
        server.enqueue(contractInfo(55))
        // Here the first argument, 55, is what the loading screen receives as its contractId
        // extra.
        AnticipateButtonAction(ContractByCustomer(55, 9), null).execute(root, View(host))
        val loading = opened()
        assertEquals(LoanOriginationLoadingPaymentOptionsActivity::class.java.name, loading.component?.className)
        assertEquals("55", loading.getStringExtra("contractId"))

        // Building the screen sends the contract request; the answer for contract 55 then reaches
        // the payment options route.
        val options = Robolectric.buildActivity(LoanOriginationLoadingPaymentOptionsActivity::class.java, loading).setup().get()
        idle()
        assertEquals(55L, shadowOf(options).nextStartedActivity.getLongExtra("id", 0))

        // The same loading Intent is built into a second screen; this time the request gets a 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = Robolectric.buildActivity(LoanOriginationLoadingPaymentOptionsActivity::class.java, loading).setup().get()
        idle()
        // The failed load starts the generic error route for a result, so it is read from
        // nextStartedActivityForResult.
        assertEquals("generic", shadowOf(failed).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun `the abandoned cart action opens the cart with its proposals and nothing without them`() {
        // An empty ProposalsResponse still opens the cart; only null proposals open nothing.
        AbandonedCartAction(ProposalsResponse(), null).execute(root, View(host))
        assertEquals(LoanOriginationAbandonedCartActivity::class.java.name, opened().component?.className)

        AbandonedCartAction(null, null).execute(root, View(host))
        // Null means no activity was started.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun `the card, FAQ, Open Finance and portability actions open their routes, and how-it-works shows its sheet`() {
        // The card's number reaches the contract route as the String "31".
        ContractCardAction(31, null).execute(root, View(host))
        assertEquals("31", opened().getStringExtra("id"))
        IconRightButtonAction("ajuda", null).execute(root, View(host))
        assertEquals("faq", opened().action)
        // The action's string is passed on as the consent context of openManageUserConsent.
        OpenFinanceButtonAction("loan", null).execute(root, View(host))
        assertEquals("loan", opened().getStringExtra("context"))
        PortabilityRedirectAction(null).execute(root, View(host))
        assertEquals("portability", opened().action)

        // The sheet is added under the tag given to the action; idle() lets the fragment
        // transaction commit before it is looked up.
        HowItWorksButtonAction("como-funciona", null).execute(root, View(host))
        idle()
        assertTrue(host.supportFragmentManager.findFragmentByTag("como-funciona") is LoanOriginationHowItWorkBottomSheetDialog)
    }
}
