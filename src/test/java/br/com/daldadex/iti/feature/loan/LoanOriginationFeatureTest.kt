/*
 * Before every test, start replaces the Rx io and main schedulers with trampoline and initializes
 * the feature; stop resets the schedulers afterwards. Tests either launch a screen from a route's
 * intent and follow the intent it starts next, or build a screen directly from a home response
 * parsed from the HOME text, which each test patches by string replacement. The server answers
 * requests from its queue in call order, and analytics states are kept as (state, detail) pairs
 * for assertions.
 */
package br.com.daldadex.iti.feature.loan

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.InflateException
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.customviews.home.contracts.LoanOriginationContractComponent
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.abandonedcart.ui.LoanOriginationAbandonedCartActivity
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.feature.features.doubleaccept.ui.LoanOriginationDoubleAcceptActivity
import br.com.daldadex.iti.feature.features.fgts.LoanOriginationAnticipateFGTSActivity
import br.com.daldadex.iti.feature.features.summary.ui.LoanOriginationSummaryActivity
import br.com.daldadex.iti.feature.features.home.fragments.LoanOriginationMicroCreditLoanFragment
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationOverdueInstallmentBottomSheet
import br.com.daldadex.iti.feature.features.home.ui.loading.LoanOriginationLoadingActivity
import br.com.daldadex.iti.feature.features.openfinance.LoanOriginationOpenFinanceNoOfferActivity
import br.com.daldadex.iti.feature.features.openfinance.LoanOriginationOpenFinanceSuccessActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationSimulationInstallmentIdsActivity
import br.com.daldadex.iti.feature.features.simulation.ui.ids.LoanOriginationSimulationSelectValueIdsActivity
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationSmartHomeActivity
import br.com.daldadex.iti.feature.features.terms.ui.LoanOriginationTermsActivity
import br.com.daldadex.iti.feature.features.terms.ui.LoanOriginationTermsLoadingActivity
import br.com.daldadex.iti.feature.init.LoanOriginationFeature
import br.com.daldadex.iti.feature.init.LoanOriginationParams
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Query
import java.lang.reflect.Proxy
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Starts loan origination as the app does, with LoanOriginationFeature.initialize, its services on
 * Retrofit over a MockWebServer of this machine, and walks its screens from the feature's routes.
 */
@RunWith(RobolectricTestRunner::class)
class LoanOriginationFeatureTest {

    /**
     * Started in start and shut down in stop, so each test gets its own port and response queue.
     */
    private val server = MockWebServer()
    /**
     * Every trackState call as a (state, detail) pair, in call order.
     */
    private val states = mutableListOf<Pair<String, String>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The host's service builder: Retrofit for the REST services; a cloud (Charon) service is
     * called by its operation name on the same server, as the host's Charon client would.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            if (type.java.isAnnotationPresent(CloudApi::class.java)) {
                // Each interface call becomes a blocking GET on /<operation name>, with every
                // @Query argument added to the URL. For example, an operation named
                // get_v1_test_decision called with decisionKey HOME requests
                // /get_v1_test_decision?decisionKey=HOME. On success, Gson parses the body into
                // the method's generic return type.
                Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                    val url = server.url("/" + method.getAnnotation(Operation::class.java)!!.name).newBuilder()
                    method.parameterAnnotations.forEachIndexed { index, annotations ->
                        annotations.filterIsInstance<Query>().forEach { url.addQueryParameter(it.value, args[index]?.toString()) }
                    }
                    val answer = OkHttpClient().newCall(Request.Builder().url(url.build()).build()).execute()
                    // Wrapping the code and error body in Response.error throws the same
                    // HttpException type a Retrofit call raises on a non-2xx answer; the
                    // failed-decision test depends on this.
                    if (!answer.isSuccessful) throw HttpException(Response.error<Any>(answer.code, answer.body!!))
                    Gson().fromJson(answer.body!!.string(), method.genericReturnType)
                } as T
            } else {
                // REST services also get the RxJava 2 call adapter, so their methods can return Rx
                // types that run on the trampolined schedulers.
                Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(type.java)
            }
    }

    /**
     * Each route returns an Intent whose action names the route, so tests read
     * nextStartedActivity.action to see which route fired; the contract route also carries the
     * contract id as the "id" extra.
     */
    private val routes = object : LoanOriginationExternalRoutes {
        override fun openAfterSalesBankSlipOverdue(context: Context, overduePayment: LoanOriginationOverduePayment, contractId: Long) = Intent("overdue")
        override fun openAfterSalesOverdueSimulation(context: Context, contractId: String) = Intent("simulation")
        override fun openAfterSalesPaymentOptionsActivity(context: Context, contractManagementVO: LoanOriginationContractManagement) = Intent("options")
        override fun openChatGate(context: Context, messageGuidance: String?) = Intent("chat")
        override fun openContractManagementActivity(context: Context, contractId: String) = Intent("contract").putExtra("id", contractId)
        override fun openFraudError(context: Context, onRetryResultCode: Int) = Intent("fraud")
        override fun openGenericError(context: Context, onRetryResultCode: Int) = Intent("generic")
        override fun openHomeGate(context: Context) = Intent("home")
        override fun openMainAttendanceFaqGate(context: Context) = Intent("faq")
        override fun openManageUserConsent(context: Context, opbContext: String) = Intent("consent")
        override fun openNetworkError(context: Context, onRetryResultCode: Int) = Intent("network")
        override fun openPortability(context: Context) = Intent("portability")
        // Starts nothing and records nothing.
        override fun openWayOutApi(context: Context) = Unit
    }

    private val location = object : ConsentLocation {
        override fun initialize(context: Context) = Unit
        override fun attachActivity(activity: ComponentActivity) = Unit
        // Answers at once with a fixed location, which the pre-authentication request then sends
        // as lat and long.
        override fun getLocationForFraud(tag: String, withPermission: Boolean, callback: (ConsentSuccess.LocationForFraud) -> Unit) {
            callback(ConsentSuccess.LocationForFraud(-23.5, -46.6))
        }
    }

    @Before
    fun start() {
        // Trampoline runs scheduled work on the calling thread, so Rx chains complete inside the
        // call that subscribes them.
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
                    override fun trackState(state: String, detail: String) {
                        states.add(state to detail)
                    }
                },
                object : LoanOriginationConsent {
                    override fun getConsentLocation(): ConsentLocation = location
                    override fun getConsentId() = "consent-1"
                },
                object : LoanOriginationSession {
                    override fun getSessionId() = "session-1"
                    override fun getSolicitationId() = "solicitation-1"
                    // The installments request sends this value as clientDocumentNumber.
                    override fun getClientDocumentNumber() = "11144477735"
                }
            )
        )
    }

    @After
    fun stop() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Drains the paused main looper so posted work, including activity starts, has happened before
     * the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Parses home-response JSON with Gson, so screens can be built from patched HOME text without
     * a request.
     */
    private fun home(json: String) = Gson().fromJson(json, LoanOriginationHomeResponse::class.java)

    @Test
    fun `the route's loading screen goes from the current-home decision through pre-authentication to the home the server answers`() {
        // Three answers in the order the loading screen calls: the decision (CURRENT_HOME),
        // pre-authentication with null data, then the home.
        server.enqueue(MockResponse().setBody("""{"name": "home", "decisionType": "AB", "decision": "CURRENT_HOME"}"""))
        server.enqueue(MockResponse().setBody("""{"data": null}"""))
        server.enqueue(MockResponse().setBody(HOME))

        val intent = LoanOriginationFeature.getLoanOriginationRoute().buildLoanIntent(context)
        val activity = Robolectric.buildActivity(LoanOriginationLoadingActivity::class.java, intent).setup().get()
        idle()

        // Each takeRequest waits up to 2 seconds and returns null on timeout, which the !! turns
        // into a test failure.
        assertEquals("/get_v1_test_decision?decisionKey=HOME", server.takeRequest(2, TimeUnit.SECONDS)!!.path)
        val preAuth = server.takeRequest(2, TimeUnit.SECONDS)!!
        assertEquals("/loan-origination/pre-authentication", preAuth.path)
        val sentLocation = JsonParser.parseString(preAuth.body.readUtf8()).asJsonObject
        // A delta of 0.0 requires an exact match with the location that the consent double
        // reported.
        assertEquals(-23.5, sentLocation["lat"].asDouble, 0.0)
        assertEquals(-46.6, sentLocation["long"].asDouble, 0.0)
        assertEquals("/loan-origination/home", server.takeRequest(2, TimeUnit.SECONDS)!!.path)
        // The home screen is started only after all three calls, and the loading screen finishes
        // itself.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoanOriginationHomeActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a new-home decision hands the loading screen over to the smart home, and a failed decision shows the generic error`() {
        // NEW_HOME sends the loading screen to the smart home, and only the decision answer is
        // queued.
        server.enqueue(MockResponse().setBody("""{"name": "home", "decisionType": "AB", "decision": "NEW_HOME"}"""))
        val route = LoanOriginationFeature.getLoanOriginationRoute()
        val smart = Robolectric.buildActivity(LoanOriginationLoadingActivity::class.java, route.buildLoanIntentForFlow(context, true, "loan")).setup().get()
        idle()
        assertEquals(LoanOriginationSmartHomeActivity::class.java.name, shadowOf(smart).nextStartedActivity.component?.className)

        // A 500 on the decision makes the proxy throw HttpException; the screen then opens the
        // generic error route and tracks ("Credito", "ErroAPI").
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val failed = Robolectric.buildActivity(LoanOriginationLoadingActivity::class.java, route.buildLoanIntentForCode(context, 1, false)).setup().get()
        idle()
        assertEquals("generic", shadowOf(failed).nextStartedActivity.action)
        assertTrue(states.contains("Credito" to "ErroAPI"))
    }

    @Test
    fun `the home lists the personal contracts, hides the tabs without microcredit contracts and opens a contract's management`() {
        val activity = Robolectric.buildActivity(
            LoanOriginationHomeActivity::class.java,
            LoanOriginationHomeActivity.createIntent(home(HOME), context)
        ).setup().get()
        idle()

        // HOME's microcredit list is empty, so the tab layout stays hidden.
        assertEquals(View.GONE, activity.tabLayout.visibility)
        val list = activity.findViewById<RecyclerView>(R.id.rvActiveContracts)
        // RecyclerView creates view holders only during layout; measuring and laying it out in a
        // 1000 by 1000 box makes position 0 findable.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter?.itemCount)
        // Clicking the card opens the contract route with the card's contract id, p-1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardContractItem).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("contract", next.action)
        assertEquals("p-1", next.getStringExtra("id"))
    }

    @Test
    fun `a contract row that showed an overdue contract shows the up-to-date one loaded next without the overdue style`() {
        // HOME is patched so that p-1 is OVERDUE, and the row first binds in the overdue style.
        val activity = Robolectric.buildActivity(
            LoanOriginationHomeActivity::class.java,
            LoanOriginationHomeActivity.createIntent(home(HOME.replace("\"UP_TO_DATE\"", "\"OVERDUE\"")), context)
        ).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvActiveContracts)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        // The component is rebound with the same contract now UP_TO_DATE, and the second layout
        // pass rebinds the row at position 0.
        activity.findViewById<LoanOriginationContractComponent>(R.id.personalContractComponent).bind(
            LoanOriginationContractComponent.Model(true, "SUCCESS", listOf(LoanOriginationContractComponent.ContractsData("p-1", "2026-10-01", 800.0, "UP_TO_DATE")))
        )
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Checks that the error color and the icon text from the overdue binding did not carry
        // over to the rebound row.
        assertNotEquals(context.getColor(R.color.itimalia_error_dark), card.findViewById<TextView>(R.id.description).currentTextColor)
        assertEquals("", card.findViewById<TextView>(R.id.icon_description).text.toString())
    }

    @Test
    fun `the microcredit tab offers the overdue sheet for the overdue contract that carries its payment`() {
        // Replaces the empty microcredit entry with MICRO_OVERDUE: m-1 is overdue with no payment
        // info, and m-2 is overdue with it.
        val response = home(HOME.replace("\"microcreditContracts\": {\"enabled\": true, \"status\": \"SUCCESS\", \"data\": []}", MICRO_OVERDUE))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.IdsThemeAppLoan) }
            .setup().get()
        // Built straight from parts of the parsed response, without the home activity.
        val fragment = LoanOriginationMicroCreditLoanFragment.newInstance("Micro", response.microcreditContracts, response.financeCourse, null)

        // commitNow attaches the fragment synchronously, so its view exists before idling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        // The overdue sheet is looked up in the child fragment manager, under the fragment's class
        // name as its tag.
        assertTrue(fragment.childFragmentManager.findFragmentByTag(fragment.javaClass.name) is LoanOriginationOverdueInstallmentBottomSheet)
    }

    @Test
    fun `the abandoned cart lists the home's proposals and seeing them later goes to the home`() {
        // Two patches: the action becomes PROPOSAL, and PROPOSALS replaces the whole "proposals":
        // null pair, key included.
        val response = home(HOME.replace("\"action\": \"HOME\"", "\"action\": \"PROPOSAL\"").replace("\"proposals\": null", PROPOSALS))
        val activity = Robolectric.buildActivity(
            LoanOriginationAbandonedCartActivity::class.java,
            LoanOriginationAbandonedCartActivity.createHomeIntent(response, context)
        ).setup().get()

        // Both proposals are listed, and the cancel-all button is visible.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvProposals).adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnCancelAllProposals).visibility)
        activity.findViewById<View>(R.id.btLoanLater).performClick()
        assertEquals(LoanOriginationHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `an open finance offer starts the simulation at the offer's limits, and no offer goes back to the home`() {
        // OFFER gives the offer data whose limits (500 to 3000) and solicitation sol-9 must reach
        // the simulation.
        val response = home(HOME.replace("\"personalOffer\": {\"status\": \"SUCCESS\"}", OFFER))
        val success = Robolectric.buildActivity(
            LoanOriginationOpenFinanceSuccessActivity::class.java,
            LoanOriginationOpenFinanceSuccessActivity.createIntent(response, context)
        ).setup().get()
        success.findViewById<View>(R.id.btNewLoanOpenFinanceSucess).performClick()
        val simulation = shadowOf(success).nextStartedActivity
        assertEquals(LoanOriginationSimulationSelectValueIdsActivity::class.java.name, simulation.component?.className)
        val data = simulation.getParcelableExtra<LoanOriginationSimulationData>("ARGS_LOAN_SIMULATION_DATA")!!
        assertEquals(500.0, data.ticketValueMin, 0.0)
        assertEquals(3000.0, data.ticketValueMax, 0.0)
        assertEquals("sol-9", data.solicitationId)
        // The JSON's year, month and days become one MonthLoan, with the month number given first.
        assertEquals(listOf(LoanOriginationSimulationData.MonthLoan(12, "2026", listOf("5", "10"))), data.months)

        // Plain HOME has no offer data; dismissing goes to the home and finishes this screen.
        val noOffer = Robolectric.buildActivity(
            LoanOriginationOpenFinanceNoOfferActivity::class.java,
            LoanOriginationOpenFinanceNoOfferActivity.createIntent(home(HOME), context)
        ).setup().get()
        noOffer.findViewById<TextView>(R.id.tvDismiss).performClick()
        assertEquals(LoanOriginationHomeActivity::class.java.name, shadowOf(noOffer).nextStartedActivity.component?.className)
        assertTrue(noOffer.isFinishing)
    }

    @Test
    fun `an open finance offer without its data keeps the success screen when a new loan is asked`() {
        // HOME's offer carries no data, so the new-loan button has nothing to build a simulation
        // from.
        val success = Robolectric.buildActivity(
            LoanOriginationOpenFinanceSuccessActivity::class.java,
            LoanOriginationOpenFinanceSuccessActivity.createIntent(home(HOME), context)
        ).setup().get()
        // the login a resume opens when an earlier test left the client without a session
        shadowOf(success).nextStartedActivity

        success.findViewById<View>(R.id.btNewLoanOpenFinanceSucess).performClick()

        // nextStartedActivity was consumed just above, so null here means the click started
        // nothing.
        assertNull(shadowOf(success).nextStartedActivity)
        assertFalse(success.isFinishing)
    }

    @Test
    fun `the FGTS route's screen opens its action sheet from the call to action`() {
        // The FGTS route's intent launches the anticipation screen directly.
        val intent = LoanOriginationFeature.getLoanOriginationFGTSRoute().buildFGTSIntent(context)
        val activity = Robolectric.buildActivity(LoanOriginationAnticipateFGTSActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.ctaButton).performClick()

        assertTrue(activity.idsActionSheet.isShowing)
        // Both states are tracked with an empty first element, the screen's success first and then
        // the action sheet.
        assertEquals(listOf("" to "TelaIntermediaria:Sucesso", "" to "ActionSheet"), states)
    }

    @Test
    fun `the terms loading screen asks for the product's terms and opens them under their title`() {
        // The answer carries one clause of terms text.
        server.enqueue(MockResponse().setBody("""{"terms": "Clausula primeira"}"""))
        // 76 is the product code that the loading screen must send as productCode.
        val loading = Robolectric.buildActivity(
            LoanOriginationTermsLoadingActivity::class.java,
            LoanOriginationTermsLoadingActivity.createIntent(context, 76)
        ).setup().get()
        idle()

        val sent = server.takeRequest(2, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/loan-origination/terms", sent.encodedPath)
        assertEquals("76", sent.queryParameter("productCode"))
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(LoanOriginationTermsActivity::class.java.name, next.component?.className)
        val terms = Robolectric.buildActivity(LoanOriginationTermsActivity::class.java, next).setup().get()
        val list = terms.findViewById<RecyclerView>(R.id.rvTerms)
        val adapter = list.adapter!!
        // Two rows: the received clause sits at position 1, after another row at position 0.
        assertEquals(2, adapter.itemCount)
        // Creates and binds the view holder by hand instead of laying out the list.
        val paragraph = adapter.onCreateViewHolder(list, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Clausula primeira", paragraph.itemView.findViewById<TextView>(R.id.item_description).text.toString())
    }

    @Test
    fun `the installments screen asks the simulation for the value and date chosen and lists the options, the suggested one marked`() {
        server.enqueue(MockResponse().setBody(INSTALLMENTS))
        // Positional arguments: ticket value 1500 within 500 to 3000, product PRD and solicitation
        // sol-9; the request body is checked against these values.
        val data = LoanOriginationSimulationData(
            1500.0, 500.0, 3000.0, "2026-12-05", "2027-01-10", "PRD", "Pessoal", "sol-9", "2026-12-10", 0.0,
            LoanOriginationSimulationData.SelectedInstallment(-1, -1, LoanOriginationSimulationData.InstallmentType.NONE),
            LoanOriginationSimulationData.InstallmentType.NONE,
            listOf(LoanOriginationSimulationData.MonthLoan(12, "2026", listOf("5", "10"))), true, "2026-12-10"
        )
        val intent = LoanOriginationSimulationFactory.createIntent(context, LoanOriginationSimulationFactory.Activity.SIMULATION_INSTALLMENTS_SELECTION, data)
        val activity = Robolectric.buildActivity(LoanOriginationSimulationInstallmentIdsActivity::class.java, intent).setup().get()
        idle()

        val sent = server.takeRequest(2, TimeUnit.SECONDS)!!
        assertEquals("/loan-origination/simulation/installments", sent.path)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals(1500.0, body["ticketValue"].asDouble, 0.0)
        assertEquals("11144477735", body["clientDocumentNumber"].asString)
        assertEquals("PRD", body["productIdentification"].asString)
        // One line per option. INSTALLMENTS gives 6 and 12 installments with 12 suggested, so only
        // the 12 line ends in the asterisk.
        val options = activity.findViewById<TextView>(R.id.tvInstallmentOptions).text.toString().lines()
        assertEquals(2, options.size)
        assertTrue(options[0].startsWith("6 x") && !options[0].endsWith("*"))
        assertTrue(options[1].startsWith("12 x") && options[1].endsWith("*"))
    }

    @Test
    fun `the simulation's value screen stops at the currency field's hidden mask when it inflates`() {
        // Ticket value 0.0, with an empty string in the ninth position and no final value.
        val data = LoanOriginationSimulationData(
            0.0, 500.0, 3000.0, "2026-12-05", "2027-01-10", "PRD", "Pessoal", "sol-9", "", 0.0,
            LoanOriginationSimulationData.SelectedInstallment(-1, -1, LoanOriginationSimulationData.InstallmentType.NONE),
            LoanOriginationSimulationData.InstallmentType.NONE, emptyList(), true, null
        )
        val intent = LoanOriginationSimulationFactory.createIntent(context, LoanOriginationSimulationFactory.Activity.SIMULATION_SELECT_VALUE, data)

        val error = assertThrows(InflateException::class.java) {
            Robolectric.buildActivity(LoanOriginationSimulationSelectValueIdsActivity::class.java, intent).setup()
        }
        // generateSequence walks the cause chain until a null cause; the test expects a
        // StringIndexOutOfBoundsException somewhere in that chain.
        assertTrue(generateSequence(error as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun `the summary's accept opens the double accept, and without resimulation its other button gives up to the home`() {
        val intent = Intent(context, LoanOriginationSummaryActivity::class.java)
            .putExtra("PARAM_PRODUCT_FANTASY_NAME", "Pessoal")
            .putExtra("PARAM_CREDIT_PROPOSAL", LoanOriginationCreditProposalResponse("76"))
        val summary = Robolectric.buildActivity(LoanOriginationSummaryActivity::class.java, intent).setup().get()
        summary.findViewById<View>(R.id.btnSummaryAcceptSimulation).performClick()
        assertEquals(LoanOriginationDoubleAcceptActivity::class.java.name, shadowOf(summary).nextStartedActivity.component?.className)
        // Accepting also tracks ("CreditoContratacao", "Resumo:QueroContratar").
        assertTrue(states.contains("CreditoContratacao" to "Resumo:QueroContratar"))

        // A copy of the intent with ARGS_PRODUCT_TYPE_PARAMS set to false; the redo button then
        // opens the home route and finishes.
        val noRedo = Robolectric.buildActivity(LoanOriginationSummaryActivity::class.java, Intent(intent).putExtra("ARGS_PRODUCT_TYPE_PARAMS", false)).setup().get()
        noRedo.findViewById<View>(R.id.btnTextSummaryRedoSimulation).performClick()
        assertEquals("home", shadowOf(noRedo).nextStartedActivity.action)
        assertTrue(noRedo.isFinishing)
    }

    private companion object {
        /**
         * Base home response: one personal contract p-1 that is UP_TO_DATE, an empty microcredit
         * list, an offer without data, and no proposals. Tests patch it by exact string
         * replacement, so each replaced fragment's spacing must stay as written.
         */
        const val HOME = """{
            "action": "HOME",
            "personalOffer": {"status": "SUCCESS"},
            "personalContracts": {"enabled": true, "status": "SUCCESS",
                "data": [{"contractId": "p-1", "date": "2026-10-01", "value": 800.0, "status": "UP_TO_DATE"}]},
            "microcreditContracts": {"enabled": true, "status": "SUCCESS", "data": []},
            "financeCourse": {"status": "INVISIBLE"},
            "timerBanner": {"status": "INVISIBLE"},
            "proposals": null
        }"""

        /**
         * Two options; suggestedInstallmentAmount 12 selects the 12-installment option as the
         * marked one.
         */
        const val INSTALLMENTS = """{"solicitationId": "sol-9", "productIdentification": "PRD", "simulationId": "sim-1",
            "numberInstallmentMin": 6, "numberInstallmentMax": 12, "actualDate": "2026-11-20", "suggestedInstallmentAmount": 12,
            "options": [{"optionId": "o-6", "installmentQuantity": 6, "installmentValue": 270.5},
                {"optionId": "o-12", "installmentQuantity": 12, "installmentValue": 140.25}]}"""

        /**
         * Begins with its own "proposals" key, so it can replace the whole "proposals": null pair
         * in HOME.
         */
        const val PROPOSALS = """"proposals": {"proposals": [
            {"id": "a-1", "proposalCode": "P1", "title": "Pessoal", "value": 1000.0, "countDownTime": 3},
            {"id": "a-2", "proposalCode": "P2", "title": "Pessoal", "value": 2000.0, "countDownTime": 5}]}"""

        /**
         * Replaces HOME's whole microcreditContracts entry; only m-2 has overduePaymentInfo.
         */
        const val MICRO_OVERDUE = """"microcreditContracts": {"enabled": true, "status": "SUCCESS", "data": [
            {"contractId": "m-1", "date": "2026-08-01", "value": 300.0, "status": "OVERDUE"},
            {"contractId": "m-2", "date": "2026-09-01", "value": 450.0, "status": "OVERDUE",
                "overduePaymentInfo": {"type": "SINGLE", "dueDate": "2026-09-10"}}]}"""

        /**
         * Replaces HOME's personalOffer entry with one that carries data.
         */
        const val OFFER = """"personalOffer": {"status": "SUCCESS", "data": {
            "ticketValueMax": 3000.0, "solicitationId": "sol-9", "productIdentification": "PRD",
            "productFantasyName": "Pessoal", "ticketValueMin": 500.0, "expirationDateMin": "2026-12-05",
            "expirationDateMax": "2027-01-10", "months": [{"year": "2026", "month": 12, "days": ["5", "10"]}],
            "newJourney": false, "suggestedPaymentDate": "2026-12-10"}}"""
    }
}
