/*
 * Starts the loan Koin context with hand-written stubs and drives two screens through Robolectric,
 * checking what they display and what they report. The @Before method runs before each test, so
 * each test gets a freshly initialized context and a fresh stub set. The analytics stub records
 * every trackState call into states, which the FAQ test compares against. The service builder
 * throws on any request, so these tests only cover screens that build without a backend service.
 */
package br.com.daldadex.iti.feature.loan

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.customviews.header.LoanOriginationHeaderSimpleView
import br.com.daldadex.iti.feature.di.LoanKoinContext
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.features.faq.ui.LoanOriginationFAQActivity
import br.com.daldadex.iti.feature.features.maintenance.LoanOriginationFeatureInMaintenanceActivity
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * Starts the loan origination Koin context with the arguments LoanOriginationFeature.initialize
 * hands it, and opens the origination screens that need no server answer.
 */
@RunWith(RobolectricTestRunner::class)
class LoanOriginationScreensTest {

    /**
     * Filled in call order by the analytics stub's trackState; JUnit creates a new instance per
     * test, so it starts empty in each test.
     */
    private val states = mutableListOf<Pair<String, String>>()

    /**
     * Each route returns a bare Intent whose action names the route, and openWayOutApi does
     * nothing; neither test here follows a route.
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
        LoanKoinContext.initialize(
            RuntimeEnvironment.getApplication(),
            object : ServiceApiBuilder {
                // Creating any service throws, so a screen that asks Koin for an API during setup
                // would fail its test here.
                override fun <T : Any> createService(type: KClass<T>): T = throw UnsupportedOperationException()
            },
            routes,
            object : LoanOriginationAnalytics {
                override fun trackScreen(screen: String) = Unit
                override fun trackEvent(category: String, action: String) = Unit
                override fun trackState(state: String, detail: String) {
                    states.add(state to detail)
                }
            },
            object : LoanOriginationConsent {
                // Also throws, so neither screen may ask for a consent location while it is built.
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

    @Test
    fun `the FAQ screen lists each question above its answer under its title and reports its page view`() {
        // setup() takes the activity through create, start and resume, so anything it reports on
        // the way in is already in states.
        val activity = Robolectric.buildActivity(LoanOriginationFAQActivity::class.java).setup().get()

        val title = activity.findViewById<LoanOriginationHeaderSimpleView>(R.id.toolbar).headerTitleView.text
        assertEquals(activity.getString(R.string.loan_origination_faq_toolbar), title)
        val root = activity.findViewById<LinearLayout>(R.id.root)
        // Each child of root is cast to TextView; a child of another type would throw
        // ClassCastException. The list is read in layout order: child 0 is the first title, child
        // 1 its answer, and so on up to child 5.
        val texts = (0 until root.childCount).map { (root.getChildAt(it) as TextView).text.toString() }
        assertEquals(
            listOf(
                R.string.loan_origination_faq_title_1, R.string.loan_origination_faq_desc_1,
                R.string.loan_origination_faq_title_2, R.string.loan_origination_faq_desc_2,
                R.string.loan_origination_faq_title_3, R.string.loan_origination_faq_desc_3
            ).map { activity.getString(it) },
            texts
        )
        // Exactly one state is expected from building the screen; a second trackState call, for
        // example on resume, would make the list longer and fail this check.
        assertEquals(listOf("CreditoGestao" to "Ajuda:Perguntas"), states)
    }

    @Test
    fun `the maintenance screen shows the server's title and message and its close button leaves it`() {
        val context = RuntimeEnvironment.getApplication()
        // The title and message given here are the only source of the texts the screen is expected
        // to show.
        val intent = LoanOriginationFeatureInMaintenanceActivity.newIntent(context, "Em manutencao", "Volte mais tarde")
        val activity = Robolectric.buildActivity(LoanOriginationFeatureInMaintenanceActivity::class.java, intent).setup().get()

        assertEquals("Em manutencao", activity.findViewById<TextView>(R.id.tvMaintenanceTitle).text.toString())
        assertEquals("Volte mais tarde", activity.findViewById<TextView>(R.id.tvMaintenanceMessage).text.toString())
        // performClick runs the button's listener synchronously, so isFinishing already reflects
        // any finish() it called.
        activity.findViewById<TextView>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
