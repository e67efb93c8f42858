/*
 * Robolectric tests that call the after-sales view model and use cases straight from the feature's
 * Koin container, without opening screens. start() initializes the feature as the screen tests do,
 * and useCase() resolves any type from AfterSalesKoinContext. The proxy service handles only
 * methods annotated with POST or GET: it records each call's first argument and returns the answer
 * parsed into the method's return type, or throws when no answer is set. Use case tests block on
 * the Single they get, and view model tests idle the main looper before reading the state.
 */
package br.com.daldadex.iti.feature.aftersales

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.crashlytics.AfterSalesCrashlytics
import br.com.daldadex.iti.feature.data.model.enum_.CancellationAction
import br.com.daldadex.iti.feature.data.model.enum_.RenegotiationType
import br.com.daldadex.iti.feature.data.model.request.PostOverdueEligibilityRequest
import br.com.daldadex.iti.feature.data.model.request.PostRealizeCancellationContractRequest
import br.com.daldadex.iti.feature.data.model.request.PostSummaryContractManagementLoadingRequest
import br.com.daldadex.iti.feature.di.AfterSalesKoinContext
import br.com.daldadex.iti.feature.domain.usecase.PostOverdueUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostRealizeCancellationContractUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostSummaryContractManagementLoadingUseCase
import br.com.daldadex.iti.feature.domain.usecase.RetrieveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.domain.usecase.SaveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.data.model.enum_.AutomaticDebitOverduePaymentType
import br.com.daldadex.iti.feature.data.model.enum_.ContractManagementService
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.featureToggle.AfterSalesFeatureToggle
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import br.com.daldadex.iti.feature.init.AfterSalesExternalConstants
import br.com.daldadex.iti.feature.init.AfterSalesFeature
import br.com.daldadex.iti.feature.init.AfterSalesFeatureParams
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the after-sales feature through AfterSalesFeature.initialize, as the app does. Its service answers by
 * operation key from [answers], as the host's menu would, and records what each operation was sent.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSalesServicesTest {

    /**
     * JSON answers keyed by opKey. A test that expects a call must set the answer before making
     * it.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Holds the first argument of the last call to each opKey.
     */
    private val sent = mutableMapOf<String, Any?>()

    /**
     * There is no Operation branch here, so every method reached must carry POST or GET.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                val opKey = method.getAnnotation(POST::class.java)?.opKey ?: method.getAnnotation(GET::class.java).opKey
                // Only the first argument is recorded, for example the Long id the summary request
                // carries.
                sent[opKey] = args?.firstOrNull()
                // Thrown from the call itself. The failing-service test relies on it surfacing as
                // the use case's error.
                val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                // The answer is parsed into the method's full generic return type.
                Gson().fromJson(json, method.genericReturnType)
            } as T
    }

    @Before
    fun start() {
        // Runs IO work on the calling thread, so blockingGet returns without waiting on another
        // thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Results are delivered on the calling thread too.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Initializes before every test, so the Koin container and its definitions exist before
        // useCase() is called.
        AfterSalesFeature.initialize(
            AfterSalesFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                afterSalesExternalConstants = AfterSalesExternalConstants(1, 2, 3, "finality"),
                afterSalesExternalRoutes = object : AfterSalesExternalRoutes {
                    override fun createExternalRoutesIntent(context: Context, contractId: String) = Intent("external")
                    override fun openExternalPage(context: Context) = Intent("page")
                    override fun openChat(context: Context, messageGuidance: String?) = Intent("chat")
                    override fun buildPaymentIntent(context: Context, digitableLine: String) = Intent("payment")
                    override fun productIntent(context: Context, productCode: Int, fromContract: Boolean) = Intent("product")
                },
                afterSalesAnalytics = object : AfterSalesAnalytics {
                    override fun trackEvent(view: String, name: String) = Unit
                    override fun trackView(function: String, page: String) = Unit
                },
                afterSalesCrashlytics = object : AfterSalesCrashlytics {},
                consentLocation = object : ConsentLocation {
                    override fun initialize(context: Context) = Unit
                    override fun attachActivity(activity: ComponentActivity) = Unit
                    override fun getLocationForFraud(tag: String, withPermission: Boolean, callback: (ConsentSuccess.LocationForFraud) -> Unit) = Unit
                },
                afterSalesFeatureToggle = object : AfterSalesFeatureToggle {
                    // Every toggle reports enabled.
                    override fun isEnabled(toggle: String) = true
                },
                afterSalesSecureStorage = object : SecureStorageContract {
                    // Reads return the caller's default.
                    override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T = defaultValue
                    override fun <T> get(key: String, clazz: Class<T>): T? = null
                    // Reports success without storing the value.
                    override fun <T> save(key: String, value: T) = true
                }
            )
        )
    }

    @After
    fun stop() {
        // Removes the scheduler handlers so they do not reach other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Resolves the type from the feature's own Koin container, not a global one. It works for view
     * models as well as use cases.
     */
    private inline fun <reified T : Any> useCase(): T = AfterSalesKoinContext.koinApp.koin.get()

    @Test
    fun `the contract management home loads the contract, its installments and its automatic debit`() {
        answers["obterGestaoContratoCredito"] = STARTUP
        val viewModel = useCase<AfterSalesContractManagementViewModel>()

        // The string id is passed as the route would pass it.
        viewModel.loadStartupInfo("42")
        // Lets the state posted by the load arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The id reaches the service unchanged.
        assertEquals("42", sent["obterGestaoContratoCredito"])
        // The load ends in StateSuccess, and the contract data is read from it.
        val management = (viewModel.getStartupInfo().value as StateSuccess).data.contractManagementData!!
        assertEquals(42L, management.contract.id)
        assertEquals(ContractStatus.OVERDUE, management.contract.status)
        assertTrue(management.contract.isCancelable)
        assertEquals("34191.7", management.contract.currentInstallment!!.digitableLine)
        assertEquals(2, management.contract.paidInstallments!!.single().number)
        assertEquals(listOf(ContractManagementService.DISCHARGE), management.services)
        assertEquals(ContractStatus.OVERDUE, management.automaticDebit.contractStatus)
        assertEquals(AutomaticDebitOverduePaymentType.SINGLE, management.automaticDebit.overdueType)
        // The slip's dueDate in the answer is read back as expirationDate.
        assertEquals("2026-12-30", management.contract.cancellation!!.bankSlip!!.expirationDate)
    }

    @Test
    fun `a paid off contract opens no contract management`() {
        // The action is PAID_OFF_CONTRACT and there is no contractManagement block.
        answers["obterGestaoContratoCredito"] = """{"action": "PAID_OFF_CONTRACT"}"""
        val viewModel = useCase<AfterSalesContractManagementViewModel>()

        viewModel.loadStartupInfo("42")
        shadowOf(Looper.getMainLooper()).idle()

        // The load still succeeds, but it carries no contract data.
        assertNull((viewModel.getStartupInfo().value as StateSuccess).data.contractManagementData)
    }

    @Test
    fun `a contract's summary is fetched by its id and shown with its rates, plan and automatic debit`() {
        answers["obterDetalheContratoCredito"] = SUMMARY

        // Blocks until the Single ends, which is immediate under the trampoline.
        val summary = useCase<PostSummaryContractManagementLoadingUseCase>()
            .execute(PostSummaryContractManagementLoadingRequest(42L)).blockingGet()

        // The request's id reaches the service as a plain Long.
        assertEquals(42L, sent["obterDetalheContratoCredito"])
        assertEquals(3000.0, summary.requestedValue, 0.0)
        assertEquals(45.1, summary.tec.annualTec, 0.0)
        assertEquals(12, summary.paymentPlan.numberOfInstallments)
        assertEquals(2.0, summary.overdue.fineRate, 0.0)
        // The answer's numeric 17 is read as productCode.
        assertEquals(17, summary.productCode)
        assertTrue(summary.automaticDebit.isChecked)
    }

    @Test
    fun `an overdue contract with a simulation offers its renegotiation options`() {
        answers["simularNegociacaoAtrasoContratoCredito"] = """{"state": "SIMULATION",
            "simulation": {"journeyId": 7, "totalOverdue": 612.4, "numberInstallments": 2,
                "simulations": [{"value": 612.4, "installments": 1, "moratoriumCostsValue": 8.2,
                    "fineValue": 4.2, "originalValue": 600.0, "simulationCashId": 99}]}}"""

        val overdue = useCase<PostOverdueUseCase>()
            .execute(PostOverdueEligibilityRequest(42L, RenegotiationType.values().first())).blockingGet()

        // A SIMULATION state marks the result as a simulation with no bank slip.
        assertTrue(overdue.isSimulation)
        assertFalse(overdue.hasBankSlip)
        assertNull(overdue.bankSlip)
        assertEquals(7L, overdue.simulation!!.journeyId)
        // The single simulation's cash id, 99, comes from the answer.
        assertEquals(99L, overdue.simulation!!.simulations.single().simulationCashId)
    }

    @Test
    fun `an overdue contract that already has a bank slip shows that slip to pay`() {
        answers["simularNegociacaoAtrasoContratoCredito"] = """{"state": "HAS_BANKSLIP",
            "bankSlip": {"dueDate": "2026-12-20", "digitableLine": "34191.79001", "value": 612.4}}"""

        val overdue = useCase<PostOverdueUseCase>()
            .execute(PostOverdueEligibilityRequest(42L, RenegotiationType.values().first())).blockingGet()

        // A HAS_BANKSLIP state carries the slip and no simulation.
        assertTrue(overdue.hasBankSlip)
        // The slip's dueDate is read back as expirationDate.
        assertEquals("2026-12-20", overdue.bankSlip!!.expirationDate)
        assertEquals("34191.79001", overdue.bankSlip!!.digitableLine)
        assertNull(overdue.simulation)
    }

    @Test
    fun `a cancelled contract answers the bank slip that returns the money`() {
        answers["realizarCancelamentoContrato"] = """{"action": "HAS_BANKSLIP",
            "bankSlip": {"dueDate": "2026-12-22", "digitableLine": "34191.00002", "value": 3010.0}}"""

        val cancellation = useCase<PostRealizeCancellationContractUseCase>()
            .execute(PostRealizeCancellationContractRequest(42L)).blockingGet()

        // The action is read from the answer's action field.
        assertEquals(CancellationAction.HAS_BANKSLIP, cancellation.action)
        // The refund slip's value of 3010.0 comes from the answer's bank slip.
        assertEquals(3010.0, cancellation.bankSlipVO!!.value, 0.0)
    }

    @Test
    fun `the home refresh flag saved by one screen is what the contract home reads`() {
        // Before any save, the flag reads false.
        assertFalse(useCase<RetrieveForceHomeRefreshFlagUseCase>().execute(Unit).blockingGet())

        // Both use cases come from the same container, so the save is visible to the later read.
        useCase<SaveForceHomeRefreshFlagUseCase>().execute(true).blockingGet()

        // After the save, the flag reads true.
        assertTrue(useCase<RetrieveForceHomeRefreshFlagUseCase>().execute(Unit).blockingGet())
    }

    @Test
    fun `a failing service reaches the screen as the use case's error, and its log stops at the hidden tag`() {
        // No answer is set, so the proxy throws. test().await() waits for the error, and the test
        // takes the single error reported.
        val error = useCase<PostRealizeCancellationContractUseCase>()
            .execute(PostRealizeCancellationContractRequest(42L)).test().await().errors().single()

        // The error log's tag is a hidden string whose data the file holds empty: decoding it stops
        // there, and the service's own error still comes first.
        val errors = (error as CompositeException).exceptions
        // The service's own message comes first, naming the opKey that had no answer.
        assertEquals("no answer for realizarCancelamentoContrato", errors[0].message)
        assertTrue(errors[1] is ArrayIndexOutOfBoundsException)
    }

    private companion object {
        /**
         * Unlike the screen tests' STARTUP, this one carries a cancellation block, which the home
         * test reads back.
         */
        const val STARTUP = """{"action": "CONTRACT_MANAGEMENT_HOME", "contractManagement": {
            "contract": {"id": 42, "status": "OVERDUE", "totalValue": 3600.0, "paidValue": 600.0,
                "cancelable": true, "totalInstallments": 12,
                "currentInstallment": {"number": 3, "value": 300.0, "dueDate": "2026-12-10",
                    "hasBankSlip": true, "bankSlipAvailableDays": 5, "digitableLine": "34191.7"},
                "cancellation": {"cancelable": true, "availableDays": 7, "hasBankSlip": true,
                    "bankSlip": {"dueDate": "2026-12-30", "digitableLine": "34191.8", "value": 3010.0}},
                "paidInstallments": [{"number": 2, "paidValue": 300.0, "paymentDate": "2026-11-10"}],
                "nextInstallments": [], "productCode": "17"},
            "services": ["DISCHARGE"],
            "financeCourse": {"status": "INVISIBLE"},
            "paymentOptions": {"options": [{"type": "OVERDUE", "displayStatus": "ENABLED"}]},
            "automaticDebit": {"isChecked": true, "status": "OVERDUE", "overduePaymentType": "SINGLE"}}}"""

        /**
         * The same contract detail the screen tests use. The assertions read its requested value,
         * rates, plan, product code and automatic debit.
         */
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
