/*
 * Checks the after-sales anticipation and automatic-debit view models, the automatic-debit
 * controller and its bottom sheet, with every service backed by a reflective fake. Each service
 * interface the feature requests is a java.lang.reflect.Proxy that parses its seeded JSON with
 * Gson into the called method's declared type. start swaps RxJava's IO scheduler and RxAndroid's
 * main-thread scheduler for trampoline, so request chains finish inside the call that starts them,
 * and stop resets both hooks. A typical test seeds answers, resolves a view model from the
 * feature's Koin context, calls it, idles the main looper and reads its LiveData.
 */
package br.com.daldadex.iti.feature.aftersales

import android.content.Context
import br.com.daldadex.iti.feature.data.model.enum_.AmortizationPaymentType
import br.com.daldadex.iti.feature.data.model.enum_.AnticipationStatus
import br.com.daldadex.iti.feature.data.model.request.PostAnticipationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.customviews.cardBottomInstallmentsAnticipation.CardBottomInstallmentsAnticipation
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewLoadingUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchCheckedWithAccountUseCase
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitBottomSheet
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateCancelled
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import android.view.View
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the after-sales feature through AfterSalesFeature.initialize, as the app does. The backend answers by
 * operation key (or the cloud API's operation name) from [answers] and records what each was sent.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSalesAutomaticDebitAndAnticipationTest {

    /**
     * Raw JSON keyed by operation name or opKey. A missing key fails the call, as a Single error
     * for Operation methods or as a thrown exception for the others.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Operation methods record their whole argument list, while POST/GET methods record only their
     * first argument, so tests must cast each entry to match.
     */
    private val sent = mutableMapOf<String, Any?>()

    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                val operation = method.getAnnotation(Operation::class.java)
                // For Operation methods a missing answer becomes Single.error, so the failure
                // travels down the view model's Rx chain instead of being thrown when the call is
                // made.
                if (operation != null) {
                    sent[operation.name] = args?.toList()
                    val json = answers[operation.name]
                        ?: return@newProxyInstance Single.error<Any>(IllegalStateException("no answer for ${operation.name}"))
                    // The return type must be parameterized, like Single<X>; its single type
                    // argument X is the type the JSON is parsed into.
                    val body = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
                    return@newProxyInstance Single.just(Gson().fromJson<Any>(json, body))
                }
                // A method without POST throws a NullPointerException if it also lacks GET. Here
                // the full generic return type is parsed directly, and a missing answer throws
                // straight out of the call.
                val opKey = method.getAnnotation(POST::class.java)?.opKey ?: method.getAnnotation(GET::class.java).opKey
                sent[opKey] = args?.firstOrNull()
                val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                Gson().fromJson(json, method.genericReturnType)
            } as T
    }

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Runs before every test, so each test resolves view models from a freshly initialized
        // feature. Every toggle reports on and secure storage keeps nothing.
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
                    override fun isEnabled(toggle: String) = true
                },
                afterSalesSecureStorage = object : SecureStorageContract {
                    // Reads always return the default or null, and saves report success without
                    // storing anything.
                    override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T = defaultValue
                    override fun <T> get(key: String, clazz: Class<T>): T? = null
                    override fun <T> save(key: String, value: T) = true
                }
            )
        )
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Resolves from the Koin app held by AfterSalesKoinContext, not from a global Koin context.
     */
    private inline fun <reified T : Any> get(): T = AfterSalesKoinContext.koinApp.koin.get()

    @Test
    fun `anticipation simulates the contract's installments and the first one starts checked`() {
        // Must be seeded before the call. The answer holds two installments, numbered 3 and 4, of
        // a 12-installment contract.
        answers["obterSimulacaoRenegociacaoAVista"] = ANTICIPATION
        val viewModel = get<AfterSalesAnticipationOfInstallmentsViewModel>()

        viewModel.requestAnticipation(42L)
        shadowOf(Looper.getMainLooper()).idle()

        // The cast to a single request object matches what the POST/GET branch records, which is
        // only the first argument.
        val request = sent["obterSimulacaoRenegociacaoAVista"] as PostAnticipationOfInstallmentsRequest
        assertEquals(42L, request.contractId)
        assertEquals("AMORTIZATION", request.renegotiationType)
        val vo = (viewModel.anticipationState.value as StateSuccess).data
        assertEquals(AnticipationStatus.SIMULATION, vo.status)
        assertEquals(7L, vo.simulation!!.journeyId)
        assertEquals(listOf(3, 4), vo.simulation!!.installments.map { it.number })
        // The second installment's lastSimulation total is 95.5 in the answer, and it is compared
        // with zero tolerance.
        assertEquals(95.5, vo.simulation!!.installments[1].lastSimulation.totalValue, 0.0)

        // toInstallmentList turns the VO into rows and loadInstallments publishes them. Only the
        // first row starts checked, and each row carries the contract's total of 12 installments.
        viewModel.loadInstallments(viewModel.toInstallmentList(vo))
        val installments = viewModel.installments.value!!
        assertTrue(installments[0].isChecked)
        assertFalse(installments[1].isChecked)
        assertEquals(12, installments[0].totalInstallments)
    }

    @Test
    fun `a failed amortization posts the error and disables the anticipate button`() {
        val viewModel = get<AfterSalesAnticipationOfInstallmentsViewModel>()

        // No answer is seeded for this operation, so the proxy fails it; the view model must then
        // post StateError and disable the bottom button.
        viewModel.effectuateAmortization(PostEffectuateAmortizationOfInstallmentsRequest("42", AmortizationPaymentType.values().first(), 3))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.effectuateState.value is StateError)
        assertEquals(CardBottomInstallmentsAnticipation.ButtonStatus.DISABLED, viewModel.bottomButtonStatus.value)
    }

    @Test
    fun `automatic debit sends the contract and the chosen account, and stops at the payment VO's hidden string`() {
        answers["get_v1_contracts_payment_method"] = CONTRACTS_PAYMENT
        answers["post_v1_contracts_payment_method"] = CONTRACTS_PAYMENT
        val viewModel = get<AfterSalesAutomaticDebitViewModel>()

        viewModel.getContractsPayment("42")
        shadowOf(Looper.getMainLooper()).idle()

        // Index 1 of the recorded argument list holds the contract id.
        assertEquals("42", (sent["get_v1_contracts_payment_method"] as List<*>)[1])
        // ContractsPaymentVO's init decodes a hidden parameter name from an empty array and fails there.
        assertTrue(viewModel.liveData.value is StateCancelled)

        // The post reuses the seeded JSON as its response. Index 1 of the recorded arguments is
        // the request built from the option id and flag, and index 2 is the contract id.
        viewModel.postContractsPayment("option-1", true, "42")
        shadowOf(Looper.getMainLooper()).idle()

        val posted = sent["post_v1_contracts_payment_method"] as List<*>
        assertEquals(PostContractsPaymentRequest("option-1", true), posted[1])
        assertEquals("42", posted[2])
        assertTrue(viewModel.liveData.value is StateCancelled)
        // The account text is split at the newline: the part before it is the first part and the
        // part after it the second. With no newline, the second part is empty.
        assertEquals("0001", viewModel.getFirstAccountPart("0001\n12345-6"))
        assertEquals("12345-6", viewModel.getSecondAccountPart("0001\n12345-6"))
        assertEquals("", viewModel.getSecondAccountPart("0001"))
    }

    @Test
    fun `the automatic debit controller shows the loader, then the switch and the account`() {
        val controller = AfterSalesAutomaticDebitController(RuntimeEnvironment.getApplication())

        // Binding the loading use case shows only the loader and hides the switch and the account
        // row.
        controller.bind(AutomaticDebitViewLoadingUseCase())
        assertEquals(View.VISIBLE, controller.getLoadingContainer()!!.visibility)
        assertEquals(View.GONE, controller.getSwitch()!!.visibility)
        assertEquals(View.GONE, controller.getAccountInfoRow()!!.visibility)

        var changed = false
        // The lambda is the change-account callback; the assertion below expects it to run when
        // the button inside the account row is clicked.
        controller.bind(AutomaticDebitViewSwitchCheckedWithAccountUseCase("Conta Itau", "0001 12345-6") { changed = true })
        assertEquals(View.GONE, controller.getLoadingContainer()!!.visibility)
        assertTrue(controller.getSwitch()!!.isChecked)
        assertEquals(View.VISIBLE, controller.getAccountInfoRow()!!.visibility)
        assertEquals(View.VISIBLE, controller.getDivider()!!.visibility)
        assertEquals(View.GONE, controller.getCardNotice()!!.visibility)
        controller.getAccountInfoRow()!!.findViewById<View>(br.com.daldadex.iti.loanAftersales.R.id.idsButtonChangeAccount).performClick()
        assertTrue(changed)
    }

    @Test
    fun `an open automatic debit sheet closes when its activity is recreated`() {
        // setup drives the activity to the resumed state, so the sheet can be shown on its
        // fragment manager.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel("Debito automatico", "Ativado", "Pagar", {}, "Agora nao", {})
        ).show(controller.get().supportFragmentManager, "sheet")
        // Commits the show right away, so the sheet exists before the activity is recreated.
        controller.get().supportFragmentManager.executePendingTransactions()

        // After recreation the restored fragment manager must not hold the "sheet" tag, meaning
        // the sheet does not survive a configuration change.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("sheet"))
    }

    private companion object {
        /**
         * Gson parses this simulation answer by field name into the method's return type, so
         * renaming a model field would break the parse.
         */
        val ANTICIPATION = """{"status":"SIMULATION","simulation":{"journeyId":7,"totalInstallments":12,"installments":[
            {"number":3,"value":100.0,"dueDate":"2027-01-10","firstSimulation":{"installmentsSelected":1,"totalValue":98.0,"totalDiscount":2.0},"lastSimulation":{"installmentsSelected":1,"totalValue":97.0,"totalDiscount":3.0}},
            {"number":4,"value":100.0,"dueDate":"2027-02-10","firstSimulation":{"installmentsSelected":2,"totalValue":196.0,"totalDiscount":4.0},"lastSimulation":{"installmentsSelected":1,"totalValue":95.5,"totalDiscount":4.5}}]}}"""
        /**
         * Seeded for both the GET and the POST of the payment method. The selected account puts a
         * newline between its two parts, the same layout the split helpers expect.
         */
        val CONTRACTS_PAYMENT = """{"data":{"automaticDebitOfficial":{"checked":true,"enabled":true,"onDisableModal":"DISABLED_AUTOMATIC_DEBIT_ITAU_UNIBANCO"},
            "contract":{"productCode":5,"status":"OVERDUE","overduePaymentType":"SINGLE"},"message":"NONE","changeSelectedAccount":"NONE",
            "selectedAccount":"0001\n12345-6","bankAccounts":{"hasMultiples":false,"options":[{"optionId":"option-1","selected":true,
            "type":"AUTOMATIC_DEBIT_ITAU_UNIBANCO","title":"Itau","subtitle":"0001 12345-6","informations":[],"onSelectModal":"NONE"}]}}}"""
    }
}
