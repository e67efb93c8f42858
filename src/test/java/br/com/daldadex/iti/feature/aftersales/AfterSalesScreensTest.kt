/*
 * Robolectric tests that drive the after-sales screens from their route intents and follow each
 * screen to the next one it starts. Before each test, start() makes the IO and main Rx schedulers
 * run work at once and initializes the feature with a proxy service builder and host callbacks
 * that do nothing. Each test first puts JSON answers into answers, opens a screen with open(),
 * then reads its views, takes the intents it started with next() and checks what sent recorded.
 * The answers must be in place before a screen opens, because screens call their service while
 * being set up and the trampoline schedulers run that call right away.
 */
package br.com.daldadex.iti.feature.aftersales

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsAdapter
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentRequest
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AfterSalesAutomaticDebitInformationActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AutomaticDebitInformationVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.openpayment.AfterSalesOpenPaymentActivity
import org.robolectric.shadows.ShadowDialog
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.crashlytics.AfterSalesCrashlytics
import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.featureToggle.AfterSalesFeatureToggle
import br.com.daldadex.iti.feature.init.AfterSalesExternalConstants
import br.com.daldadex.iti.feature.init.AfterSalesFeature
import br.com.daldadex.iti.feature.init.AfterSalesFeatureParams
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipCancellationActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipOverdueActivity
import br.com.daldadex.iti.feature.ui.cancellation.AfterSalesLoadingCancellationActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO
import br.com.daldadex.iti.feature.ui.error.openBankSlip.overdue.AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity
import br.com.daldadex.iti.feature.ui.faq.AfterSalesFaqActivity
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueSimulationActivity
import br.com.daldadex.iti.feature.ui.paidInstallments.AfterSalesPaidInstallmentsActivity
import br.com.daldadex.iti.feature.ui.paymentoptions.AfterSalesPaymentOptionsActivity
import br.com.daldadex.iti.feature.ui.summarycontractmanagement.AfterSalesSummaryContractManagementActivity
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.AfterSalesSummaryContractManagementLoadingActivity
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateOverdueBankSlipRequest
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The after-sales screens, started through AfterSalesFeature.initialize and opened by the routes
 * AfterSalesFeature.createRoutes gives, as the app and the loan home open them. The service answers
 * by operation key from [answers] and records what each operation was sent.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSalesScreensTest {

    /**
     * JSON answer text keyed by operation name or opKey. A missing key sends the proxy down its
     * failure path, so a test that expects a call must set its answer first.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Holds the last arguments each operation received, and a repeat call overwrites them. Methods
     * annotated with Operation store the whole argument list, which is null for a call with no
     * arguments. POST or GET methods store only the first argument.
     */
    private val sent = mutableMapOf<String, Any?>()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Route builder used by every test to make the intents that open each screen, as the host
     * would.
     */
    private val routes = AfterSalesFeature.createRoutes()

    /**
     * Builds every service interface as a dynamic proxy, so no network is involved. Methods
     * annotated with Operation get a Single, and all other methods must carry POST or GET and get
     * the parsed answer directly.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                val operation = method.getAnnotation(Operation::class.java)
                // Operation branch: the answer is wrapped in a Single, so the service's caller
                // subscribes to it as it would to a network call.
                if (operation != null) {
                    sent[operation.name] = args?.toList()
                    // With no answer, the failure is returned as Single.error instead of being
                    // thrown, so it reaches the subscriber's error path and not the caller of the
                    // method.
                    val json = answers[operation.name]
                        ?: return@newProxyInstance Single.error<Any>(IllegalStateException("no answer for ${operation.name}"))
                    // The body type is the first type argument of the declared return type, for
                    // example Foo for Single<Foo>. The cast requires a parameterized return type.
                    val body = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
                    return@newProxyInstance Single.just(Gson().fromJson<Any>(json, body))
                }
                // POST is checked first and GET second. A method reaching this line must carry one
                // of them.
                val opKey = method.getAnnotation(POST::class.java)?.opKey ?: method.getAnnotation(GET::class.java).opKey
                // Only the first argument is kept. For the overdue effectuation this is the
                // request object itself, which the renegotiation test casts directly.
                sent[opKey] = args?.firstOrNull()
                // The exception is unchecked, so it propagates out of the proxy call as it is,
                // without being wrapped.
                val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                // The answer is parsed into the full generic return type of the method.
                Gson().fromJson(json, method.genericReturnType)
            } as T
    }

    @Before
    fun start() {
        // Runs IO work on the calling thread, so a service call finishes before open() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Also replaces the main-thread scheduler, so results are delivered without waiting for a
        // posted message.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Runs before every test, so each test starts from a freshly initialized feature with
        // these stubs.
        AfterSalesFeature.initialize(
            AfterSalesFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                afterSalesExternalConstants = AfterSalesExternalConstants(1, 2, 3, "finality"),
                afterSalesExternalRoutes = object : AfterSalesExternalRoutes {
                    // Each host route returns a bare Intent whose action names it, so a test can
                    // identify it by action alone.
                    override fun createExternalRoutesIntent(context: Context, contractId: String) = Intent("external")
                    override fun openExternalPage(context: Context) = Intent("page")
                    override fun openChat(context: Context, messageGuidance: String?) = Intent("chat")
                    // Copies the digitable line into the "line" extra so the bank slip test can
                    // check which line was handed to payment.
                    override fun buildPaymentIntent(context: Context, digitableLine: String) = Intent("payment").putExtra("line", digitableLine)
                    override fun productIntent(context: Context, productCode: Int, fromContract: Boolean) = Intent("product")
                },
                afterSalesAnalytics = object : AfterSalesAnalytics {
                    // Analytics calls are accepted and dropped.
                    override fun trackEvent(view: String, name: String) = Unit
                    // Views are not tracked either.
                    override fun trackView(function: String, page: String) = Unit
                },
                afterSalesCrashlytics = object : AfterSalesCrashlytics {},
                consentLocation = object : ConsentLocation {
                    // The location consent stub does nothing.
                    override fun initialize(context: Context) = Unit
                    override fun attachActivity(activity: ComponentActivity) = Unit
                    // The callback is never invoked, so no fraud location is ever delivered.
                    override fun getLocationForFraud(tag: String, withPermission: Boolean, callback: (ConsentSuccess.LocationForFraud) -> Unit) = Unit
                },
                afterSalesFeatureToggle = object : AfterSalesFeatureToggle {
                    // Every toggle reports enabled, so screens take their toggled-on paths.
                    override fun isEnabled(toggle: String) = true
                },
                afterSalesSecureStorage = object : SecureStorageContract {
                    // Storage keeps nothing: each read returns the caller's default.
                    override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T = defaultValue
                    // Reads without a default return null.
                    override fun <T> get(key: String, clazz: Class<T>): T? = null
                    // Reports success without storing the value.
                    override fun <T> save(key: String, value: T) = true
                }
            )
        )
    }

    @After
    fun stop() {
        // Clears the scheduler handlers so the trampoline does not leak into other test classes.
        RxJavaPlugins.reset()
        // Clears the main-thread handler set in start().
        RxAndroidPlugins.reset()
    }

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper then
     * runs anything the screen posted, such as state updates and fragment commits, before the test
     * inspects it.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        // The activity is built and brought up before the looper is idled.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the work the screen posted during setup.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the fully set-up activity to the test.
        return activity
    }

    /**
     * Reads a TextView's text by id. It throws if the id is missing from the layout.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Takes the oldest intent started from the application that has not yet been read. Each call
     * consumes one, so calls must follow the order the screens started them.
     */
    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun `the contract home leads to its payment options, which open the overdue renegotiation and show when it is out of service`() {
        // The home asks for its contract while being set up, so the answer must be in place before
        // open.
        answers["obterGestaoContratoCredito"] = STARTUP

        val home = open(AfterSalesContractManagementActivity::class.java, routes.createContractManagementIntent(context, "42"))

        // The route's string id reaches the service unchanged as its only argument.
        assertEquals("42", sent["obterGestaoContratoCredito"])
        // Amounts use dot thousands and comma decimals, so 3600.0 shows as 3.600,00. The check
        // uses contains because the value shares its text with a prefix.
        assertTrue(home.text(R.id.tvContractTotalValue).contains("3.600,00"))
        // A paidValue of 600.0 shows as 600,00.
        assertTrue(home.text(R.id.tvContractPaidValue).contains("600,00"))
        // Clicking payment options starts the options screen.
        home.findViewById<View>(R.id.btnContractPaymentOptions).performClick()
        // The started intent is read here and then opened for real.
        val paymentOptionsIntent = next()
        assertEquals(AfterSalesPaymentOptionsActivity::class.java.name, paymentOptionsIntent.component!!.className)

        val paymentOptions = open(AfterSalesPaymentOptionsActivity::class.java, paymentOptionsIntent)
        val list = paymentOptions.findViewById<RecyclerView>(R.id.rvPaymentOptions)
        // A RecyclerView binds no rows until it is measured and laid out. A 1000 by 2000 area lets
        // the first rows bind so view holders can be found by position.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 0 is the OVERDUE option, the only one in STARTUP. Clicking it starts the overdue
        // renegotiation.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.after_sales_item_payment_option).performClick()
        val overdue = next()
        assertEquals(AfterSalesOverdueSimulationActivity::class.java.name, overdue.component!!.className)
        // The contract id 42 from the home's answer travels as a long extra.
        assertEquals(42L, overdue.getLongExtra("ARGS_CONTRACT_ID", 0L))

        // The renegotiation answers out of service with its hours: the options show them in a sheet.
        shadowOf(paymentOptions).receiveResult(
            overdue, 6789, Intent().putExtra("START_RENEGOTIATION_HOUR", "08:00").putExtra("STOP_RENEGOTIATION_HOUR", "20:00")
        )
        // Lets the screen handle the result and commit the sheet fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by a tag equal to the payment options activity's class name.
        val sheet = paymentOptions.supportFragmentManager.findFragmentByTag(AfterSalesPaymentOptionsActivity::class.java.name)!!
        assertEquals(context.getString(R.string.after_sales_payment_out_of_service_title), sheet.requireView().findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun `a hidden payment option takes no row in the payment options`() {
        // Inserts a hidden AMORTIZATION option after the OVERDUE one by matching the end of the
        // options array. If STARTUP's spacing changes, the replacement matches nothing and the
        // list keeps one option.
        answers["obterGestaoContratoCredito"] = STARTUP.replace(
            """"displayStatus": "ENABLED"}]""",
            """"displayStatus": "ENABLED"}, {"type": "AMORTIZATION", "displayStatus": "HIDE"}]"""
        )
        val home = open(AfterSalesContractManagementActivity::class.java, routes.createContractManagementIntent(context, "42"))
        // Starts the payment options screen with the edited contract.
        home.findViewById<View>(R.id.btnContractPaymentOptions).performClick()

        val paymentOptions = open(AfterSalesPaymentOptionsActivity::class.java, next())
        val list = paymentOptions.findViewById<RecyclerView>(R.id.rvPaymentOptions)
        // The list is laid out so both rows bind.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        // The OVERDUE row is bound first and shown.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.visibility)
        // The hidden option is still bound at position 1, but its view is GONE, so it takes no
        // space.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.visibility)
    }

    @Test
    fun `the overdue renegotiation steps through its simulations and opens the bank slip it effectuates`() {
        // Two simulations, ordered by installments: one installment of 612.4 with cash id 98, and
        // two installments of 320.0 with cash id 99.
        answers["simularNegociacaoAtrasoContratoCredito"] = OVERDUE_SIMULATION
        // The effectuation answers with a bank slip, so confirming leads to the bank slip screen.
        answers["efetivarNegociacaoAtrasoContratoCredito"] = """{"action": "HAS_BANKSLIP",
            "bankSlip": {"dueDate": "2026-12-20", "digitableLine": "34191.79001", "value": 612.4}}"""

        val screen = open(
            AfterSalesOverdueSimulationActivity::class.java,
            routes.createOverdueSimulationIntent(context, 42L, AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS)
        )

        // The last simulation (most installments) is shown first.
        assertTrue(screen.text(R.id.tvOverdueSimulationInstallments).startsWith("2 "))
        // Previous steps back from the two-installment simulation to the one-installment one,
        // whose value 612.4 shows as 612,40.
        screen.findViewById<View>(R.id.btnOverdueSimulationPrevious).performClick()
        assertTrue(screen.text(R.id.tvOverdueSimulationValue).contains("612,40"))
        // Confirm effectuates the simulation currently shown.
        screen.findViewById<View>(R.id.btnOverdueSimulationConfirm).performClick()
        // Lets the effectuation's result start the next screen.
        shadowOf(Looper.getMainLooper()).idle()

        // This service goes through the POST or GET branch, so sent holds the request itself and
        // not an argument list.
        val request = sent["efetivarNegociacaoAtrasoContratoCredito"] as PostEffectuateOverdueBankSlipRequest
        // Journey id 7 from the simulation answer and cash id 98 from the selected one-installment
        // simulation. Id 99 would mean the two-installment option was sent.
        assertEquals(PostEffectuateOverdueBankSlipRequest(7L, 98L), request)
        val bankSlipIntent = next()
        assertEquals(AfterSalesBankSlipOverdueActivity::class.java.name, bankSlipIntent.component!!.className)

        val bankSlip = open(AfterSalesBankSlipOverdueActivity::class.java, bankSlipIntent)
        // The bank slip screen shows the digitable line from the effectuation answer.
        assertEquals("34191.79001", bankSlip.text(R.id.tvBankSlipDigitableLine))
        bankSlip.findViewById<View>(R.id.btnPrimary).performClick()
        // The primary button hands the digitable line to the host's buildPaymentIntent, which the
        // stub copies into "line".
        assertEquals("34191.79001", next().getStringExtra("line"))
        bankSlip.findViewById<View>(R.id.btSimpleHeaderBack).performClick()
        // Back returns to payment options because the route was built with TO_PAYMENT_OPTIONS.
        assertEquals(AfterSalesPaymentOptionsActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun `an overdue contract that can't be renegotiated opens the renegotiation error`() {
        // A CANT_RENEGOTIATE answer carries no simulation, so the screen has nothing to show.
        answers["simularNegociacaoAtrasoContratoCredito"] = """{"state": "CANT_RENEGOTIATE"}"""

        val screen = open(
            AfterSalesOverdueSimulationActivity::class.java,
            routes.createOverdueSimulationIntent(context, 42L, AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME)
        )

        // The screen starts the error while being set up and finishes itself, so it leaves the
        // back stack.
        assertEquals(AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity::class.java.name, next().component!!.className)
        // The screen is finishing by the time open() returns.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the contract summary loads the contract detail and shows it in its cards`() {
        // The summary loading screen fetches the detail on creation and forwards it to the summary
        // screen.
        answers["obterDetalheContratoCredito"] = SUMMARY

        val loading = open(
            AfterSalesSummaryContractManagementLoadingActivity::class.java,
            routes.createSummaryContractManagementLoadingIntent(context, 42L)
        )

        // The contract id reaches the service as a plain Long.
        assertEquals(42L, sent["obterDetalheContratoCredito"])
        val summaryIntent = next()
        assertEquals(AfterSalesSummaryContractManagementActivity::class.java.name, summaryIntent.component!!.className)
        // The delay card's model is built from the answer's overdue block: fineRate 2.0 and
        // monthlyMoratoriumRate 1.0.
        val delay = summaryIntent.getParcelableExtra<AfterSalesContractAndTermsInCaseOfDelay.Model>("ARGS_MODEL_CARD_IN_CASE_OF_DELAY")
        assertEquals(AfterSalesContractAndTermsInCaseOfDelay.Model(2.0, 1.0), delay)
        // The summary's table card formats its amounts with a hidden string whose data the file holds
        // empty: opening the summary stops there.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // Built without open(), so the exception from setup is caught by assertThrows.
            Robolectric.buildActivity(AfterSalesSummaryContractManagementActivity::class.java, summaryIntent).setup()
        }
    }

    @Test
    fun `the contract summary shows the terms card it is opened with`() {
        answers["obterDetalheContratoCredito"] = SUMMARY
        open(
            AfterSalesSummaryContractManagementLoadingActivity::class.java,
            routes.createSummaryContractManagementLoadingIntent(context, 42L)
        )
        // Without the table and payment plan cards, which stop at their hidden strings (above).
        val summaryIntent = next().apply {
            removeExtra("ARGS_MODEL_CARD_TABLE_VALUES")
            removeExtra("ARGS_MODEL_CARD_PAYMENT_PLAN")
        }

        // Opens with only the extras left after the two removals.
        val summary = open(AfterSalesSummaryContractManagementActivity::class.java, summaryIntent)

        // The terms card's title comes from its string resource.
        assertEquals(
            context.getString(R.string.after_sales_summary_card_terms_and_conditions_title),
            summary.text(R.id.cardTermsAndConditionsTitle)
        )
    }

    @Test
    fun `a contract cancellation opens the bank slip that returns the money`() {
        // The cancellation answers with a bank slip, so the loading screen forwards to the bank
        // slip screen.
        answers["realizarCancelamentoContrato"] = """{"action": "HAS_BANKSLIP",
            "bankSlip": {"dueDate": "2026-12-22", "digitableLine": "34191.00002", "value": 3010.0}}"""

        // The loading screen cancels on creation and then starts the bank slip screen on its own.
        val loading = open(AfterSalesLoadingCancellationActivity::class.java, routes.createLoadingCancellationIntent(context, 42L))

        val bankSlipIntent = next()
        assertEquals(AfterSalesBankSlipCancellationActivity::class.java.name, bankSlipIntent.component!!.className)
        val bankSlip = open(AfterSalesBankSlipCancellationActivity::class.java, bankSlipIntent)
        // The title comes from the cancellation string resource.
        assertEquals(context.getString(R.string.after_sales_cancellation_bankslip_title), bankSlip.text(R.id.tvBankSlipTitle))
        // A value of 3010.0 shows as 3.010,00.
        assertTrue(bankSlip.text(R.id.tvBankSlipValue).contains("3.010,00"))
    }

    @Test
    fun `anticipation out of service returns the service hours to the payment options`() {
        // An OUT_OF_SERVICE status carries the service hours and no simulation.
        answers["obterSimulacaoRenegociacaoAVista"] =
            """{"status": "OUT_OF_SERVICE", "startRenegotiationHour": "08:00", "stopRenegotiationHour": "20:00"}"""

        val screen = open(
            AfterSalesAnticipationOfInstallmentsActivity::class.java,
            routes.createAnticipationOfInstallmentsIntent(context, 42L)
        )

        // The screen does not stay open. It finishes with a result while being set up.
        assertTrue(screen.isFinishing)
        assertEquals(6790, shadowOf(screen).resultCode)
        // These are the same extra keys the payment options screen reads in the first test, where
        // the hours reach its out-of-service sheet.
        assertEquals("08:00", shadowOf(screen).resultIntent.getStringExtra("START_RENEGOTIATION_HOUR"))
        // The stop hour travels the same way.
        assertEquals("20:00", shadowOf(screen).resultIntent.getStringExtra("STOP_RENEGOTIATION_HOUR"))
    }

    @Test
    fun `an anticipation simulated without installments lets select-all be checked`() {
        // A simulation with an empty installments list, so the only row to bind is the select-all
        // row.
        answers["obterSimulacaoRenegociacaoAVista"] =
            """{"status": "SIMULATION", "simulation": {"journeyId": 7, "totalInstallments": 12, "installments": []}}"""

        val screen = open(
            AfterSalesAnticipationOfInstallmentsActivity::class.java,
            routes.createAnticipationOfInstallmentsIntent(context, 42L)
        )
        val list = screen.findViewById<RecyclerView>(R.id.rvInstallments)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 0 is the select-all row.
        val selectAll = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Clicking the select-all row toggles its checkbox.
        selectAll.performClick()

        // Select-all still becomes checked when there are no installments to select.
        assertTrue(selectAll.findViewById<CheckBox>(R.id.cbCheckInstallment).isChecked)
    }

    @Test
    fun `the paid installments screen lists each paid installment`() {
        // Two paid installments of 300.0 each.
        val paid = listOf(PaidInstallmentVO(1, 300.0, "2026-10-10"), PaidInstallmentVO(2, 300.0, "2026-11-10"))

        // 12 is the contract's total number of installments, passed with the paid list.
        val screen = open(AfterSalesPaidInstallmentsActivity::class.java, routes.createPaidInstallmentsIntent(context, 12, paid))

        // The text begins with the paid count 2, not the total of 12.
        assertTrue(screen.text(R.id.tvTotalInstallments).startsWith("2 "))
        // The list gets one row for each paid installment.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvPaidInstallmentsList).adapter!!.itemCount)
    }

    @Test
    fun `the FAQ opens the chat`() {
        val screen = open(AfterSalesFaqActivity::class.java, routes.createFaqIntent(context))

        // The chat button asks the host for its chat intent.
        screen.findViewById<View>(R.id.btnFaqChat).performClick()

        // The chat intent is recognized by the action the stub gives it.
        assertEquals("chat", next().action)
    }

    @Test
    fun `an installment opened from the contract shows its value and leads to the payment options`() {
        answers["obterGestaoContratoCredito"] = STARTUP
        val home = open(AfterSalesContractManagementActivity::class.java, routes.createContractManagementIntent(context, "42"))
        home.findViewById<View>(R.id.btnContractPaymentOptions).performClick()
        // Reuses the contract the home passed to payment options, so the open payment screen gets
        // a contract built from the real answer.
        val contract = next().getParcelableExtra<ContractManagementVO>("PARAM_CONTRACT_MANAGEMENT_VO")!!
        // Installment 3 of 300.0, shown as a SHOWING item.
        val installment = AfterSalesNextInstallmentsAdapter.Model(3, 300.0, "2026-12-10", AfterSalesNextInstallmentsAdapter.Model.ItemType.SHOWING, false)

        val screen = open(AfterSalesOpenPaymentActivity::class.java, routes.createOpenPaymentIntent(context, installment, contract))

        // 300.0 is formatted as currency: R$ 300,00.
        assertEquals("R$ 300,00", screen.text(R.id.actvValue))
        screen.findViewById<View>(R.id.btnGoToPaymentOptions).performClick()
        val paymentOptions = next()
        assertEquals(AfterSalesPaymentOptionsActivity::class.java.name, paymentOptions.component!!.className)
        // The same contract, with id 42, is passed on to payment options.
        assertEquals(42L, paymentOptions.getParcelableExtra<ContractManagementVO>("PARAM_CONTRACT_MANAGEMENT_VO")!!.contract.id)
    }

    @Test
    fun `the automatic debit screen asks for the contract's payment method and stops at the answer's hidden string`() {
        // The answer is parsed by the Operation branch, which wraps it in a Single.
        answers["get_v1_contracts_payment_method"] = CONTRACTS_PAYMENT

        open(AfterSalesAutomaticDebitActivity::class.java, routes.createAutomaticDebitIntent(context, "42"))

        // The Operation branch keeps the whole argument list. Index 1 is the contract id, "42".
        assertEquals("42", (sent["get_v1_contracts_payment_method"] as List<*>)[1])
        // ContractsPaymentVO decodes a hidden parameter name from an empty array: the screen gets no
        // answer and shows the generic error.
        assertEquals(context.getString(R.string.after_sales_generic_error_message), latestDialogMessage())
    }

    @Test
    fun `the automatic debit information screen sends the chosen account for the contract`() {
        answers["post_v1_contracts_payment_method"] = CONTRACTS_PAYMENT
        // Option id, contract status, contract id "42" and an empty list.
        val information = AutomaticDebitInformationVO("option-1", ContractStatus.OVERDUE, "42", emptyList())

        val screen = open(AfterSalesAutomaticDebitInformationActivity::class.java, routes.createAutomaticDebitInformationIntent(context, information))
        // The main button posts the chosen account.
        screen.findViewById<View>(R.id.ids_main_button_after_sales_automatic_debit_information).performClick()
        // Lets the screen handle the post's result before it is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = sent["post_v1_contracts_payment_method"] as List<*>
        // The request carries the option id and true.
        assertEquals(PostContractsPaymentRequest("option-1", true), posted[1])
        // The contract id travels as the third argument.
        assertEquals("42", posted[2])
        // Even after the post is sent, the screen ends on the generic error dialog.
        assertEquals(context.getString(R.string.after_sales_generic_error_message), latestDialogMessage())
    }

    /**
     * Reads the message of the most recent dialog. It requires that dialog to be an appcompat
     * AlertDialog with a message view.
     */
    private fun latestDialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private companion object {
        // Shared by both automatic debit tests: the GET and the POST get the same body.
        const val CONTRACTS_PAYMENT = """{"data":{"automaticDebitOfficial":{"checked":true,"enabled":true,"onDisableModal":"DISABLED_AUTOMATIC_DEBIT_ITAU_UNIBANCO"},
            "contract":{"productCode":5,"status":"OVERDUE","overduePaymentType":"SINGLE"},"message":"NONE","changeSelectedAccount":"NONE",
            "selectedAccount":"0001","bankAccounts":{"hasMultiples":false,"options":[{"optionId":"option-1","selected":true,
            "type":"AUTOMATIC_DEBIT_ITAU_UNIBANCO","title":"Itau","subtitle":"0001 12345-6","informations":[],"onSelectModal":"NONE"}]}}}"""

        // Totals of 3600.0 and 600.0 are checked on the home screen. OVERDUE is the only payment
        // option, and the hidden-option test edits the end of this array.
        const val STARTUP = """{"action": "CONTRACT_MANAGEMENT_HOME", "contractManagement": {
            "contract": {"id": 42, "status": "OVERDUE", "totalValue": 3600.0, "paidValue": 600.0,
                "cancelable": true, "totalInstallments": 12,
                "currentInstallment": {"number": 3, "value": 300.0, "dueDate": "2026-12-10",
                    "hasBankSlip": true, "bankSlipAvailableDays": 5, "digitableLine": "34191.7"},
                "overduePayment": {"type": "SINGLE", "numberInstallments": 1, "totalOverdue": 300.0},
                "paidInstallments": [{"number": 2, "paidValue": 300.0, "paymentDate": "2026-11-10"}],
                "nextInstallments": [],
                "productCode": "17"},
            "services": ["DISCHARGE"],
            "financeCourse": {"status": "INVISIBLE"},
            "paymentOptions": {"options": [{"type": "OVERDUE", "displayStatus": "ENABLED"}]},
            "automaticDebit": {"isChecked": true, "status": "OVERDUE", "overduePaymentType": "SINGLE"}}}"""

        // Cash ids 98 and 99 let the renegotiation test tell which simulation was confirmed.
        const val OVERDUE_SIMULATION = """{"state": "SIMULATION",
            "simulation": {"journeyId": 7, "totalOverdue": 612.4, "numberInstallments": 2,
                "simulations": [{"value": 612.4, "installments": 1, "moratoriumCostsValue": 8.2,
                    "fineValue": 4.2, "originalValue": 600.0, "simulationCashId": 98},
                    {"value": 320.0, "installments": 2, "moratoriumCostsValue": 8.2,
                    "fineValue": 4.2, "originalValue": 600.0, "simulationCashId": 99}]}}"""

        // The overdue block feeds the delay card, and the table and payment plan blocks feed the
        // cards the terms test leaves out.
        const val SUMMARY = """{"contractDetails": {"requestedValue": 3000.0, "totalValue": 3600.0,
            "details": {"iofValue": 30.0, "financedValue": 3030.0, "monthlyInterestRate": 3.1,
                "annualInterestRate": 44.2, "interestValue": 540.0, "taxValue": 30.0, "taxValuePerc": 1.0,
                "iofValuePerc": 1.0, "requestedValuePerc": 83.3, "financedValuePerc": 84.1,
                "showTotalTributeIOF": true, "showTotalTributeTAC": false},
            "tec": {"monthlyTec": 3.2, "annualTec": 45.1},
            "paymentPlan": {"numberOfInstallments": 12, "installmentValue": 300.0, "contractDate": "2026-01-10",
                "firstInstallmentDueDate": "2026-02-10", "lastInstallmentDueDate": "2027-01-10"},
            "overdue": {"fineRate": 2.0, "monthlyMoratoriumRate": 1.0},
            "productCode": 17, "automaticDebit": {"isChecked": true}}}"""
    }
}
