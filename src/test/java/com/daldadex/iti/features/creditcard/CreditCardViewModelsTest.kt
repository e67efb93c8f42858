/*
 * Each test builds one view model from real use cases over two repositories: a dynamic proxy for
 * the remote one and the card's local repository on secure storage. A test registers answers by
 * method name, calls a load or action on the view model, drains the main looper and reads the
 * resulting LiveData state. The proxy logs every remote call with its first argument, so tests can
 * check which calls ran, in what order and with what input. Scheduler hooks set before each test
 * move io work onto main-looper posts and run main-thread work at once; they are reset afterwards.
 */
package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.daldadex.it.router.module.NavigationModule
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.data.model.LimitManagement
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonItemsResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.data.model.SetupDueDateResponse
import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.data.requests.InvoiceAgreementRequest
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import com.daldadex.iti.features.creditcard.domain.usecases.*
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetBanners
import com.daldadex.iti.features.creditcard.domain.usecases.campaign.GetCampaign
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.GetLimitAnalysisPeriod
import com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment.SendAnalytics
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.*
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitToggle
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetInvoiceList
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetPriorityInvoice
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.GetMinimumDebitToggle
import com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking.UnlockPhysicalCardUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.referral.CheckReferral
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralConfirmation
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.BlockPhysicalCard
import com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking.UnblockPhysicalCard
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.DisablePhysicalCardNfc
import com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc.EnablePhysicalCardNfc
import com.daldadex.iti.features.creditcard.injection.CreditCardModule
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory
import com.daldadex.iti.features.creditcard.presentation.mappers.referral.ReferralConfirmationMapper
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.mapper.CampaignMapper
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.*
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.IntentWrapper
import com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup.CreditCardDueDateSetupViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.home.CreditCardHomeViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.*
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementPaymentMadeViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementRequestViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist.CreditCardInvoiceListViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking.CreditCardPhysicalUnlockingRequestViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralCheckViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue.CreditCardReIssueReasonsViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.settings.CreditCardSettingsViewModel
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/**
 * The credit card screens' logic below the screens (their injection stops at the card repository's TLS pin):
 * each view model built by its constructor over the feature's use cases, the card's real local repository
 * (CreditCardModule's provides, on the app's secure storage) and a test double of the remote
 * CreditCardRepository interface that answers by method name (a method left unanswered never answers).
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardViewModelsTest {

    /**
     * Keyed by method name alone, so overloads share one answer. Calling answer() again for a name
     * replaces the earlier answer, which tests use to switch from success to failure mid-test.
     */
    private val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()
    /**
     * Filled in call order for the whole test, as name to first argument, or null when the method
     * takes none. Checks such as calls.single() therefore count every remote call since the test
     * began.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val remote = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreditCardRepository::class.java)) { _, method, args ->
        calls += method.name to args?.firstOrNull()
        // A registered answer wins unless it returns null. Otherwise the fallback depends on the
        // return type: Single and Observable never emit, so a view model stays at whatever state
        // it posted first. Maybe completes empty, Completable completes at once, and any other
        // type gets null.
        answers[method.name]?.invoke(args ?: emptyArray()) ?: when (method.returnType) {
            Single::class.java -> Single.never<Any>()
            Observable::class.java -> Observable.never<Any>()
            Maybe::class.java -> Maybe.empty<Any>()
            Completable::class.java -> Completable.complete()
            else -> null
        }
    } as CreditCardRepository
    /**
     * The real local repository on the application's secure storage. Values a test saves here are
     * what the view model's local use cases read back, and the test reads them directly with
     * blockingGet to check writes.
     */
    private val local = CreditCardModule.ProvidingModule()
        .provideCreditCardLocalRepository(SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson()))

    @Before
    fun setUp() {
        // Repository work runs on the main looper after the loading state a view model posts, as on io in the app.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }
        // The init handler covers the scheduler AndroidSchedulers creates once; the other covers
        // each later lookup. With both set, observeOn(mainThread) delivers on the spot during the
        // drain.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting keeps these hooks from leaking into other test classes run in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The supplier runs on every call, so each remote invocation gets a fresh Single; the call's
     * arguments are ignored.
     */
    private fun <T> answer(method: String, value: () -> Single<T>) { answers[method] = { value() } }

    /**
     * Drains the main looper before reading, so the value reflects all posted repository work; it
     * is null if the view model never posted.
     */
    private fun <T> LiveData<StateResponse<T>>.now(): StateResponse<T>? {
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * The cast throws ClassCastException when the state is not StateSuccess, which fails the test
     * with that exception rather than an assertion message.
     */
    private fun <T> LiveData<StateResponse<T>>.data() = (now() as StateSuccess<T>).data

    /**
     * A Retrofit HttpException with the given status and a "{}" body. Which state a code maps to
     * differs per view model: 500 gives StateError for the cancellation reasons, while 404 gives
     * StateNetworkError for the reissue reasons below.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody()))

    /**
     * Shared by the agreement and installment confirmation tests, which check that simulationId
     * "sim-7" and the 4 installments reach the requests they send.
     */
    private val choice = InstallmentChoiceDTO(
        upfrontAmount = "250,00", firstPaymentDate = "2027-01-10", numberOfInstallments = 4, installmentAmount = 80.0, simulationId = "sim-7"
    )

    @Test
    fun `the home shows the card's limit and the physical card's status, which is an error when it cannot load`() {
        val model = CreditCardHomeViewModel(
            GetInvoicesUseCase(remote), GetCardLimitUseCase(remote), GetCardButtonsUseCase(remote), GetPhysicalCardStatusUseCase(remote, local),
            CreditCardModule.ProvidingModule().provideHomeTimelineDataSourceFactory(GetTimelineUseCase(remote)), SetInstallmentStatementIdUseCase(local),
            GetBanners(remote), SendAnalytics(remote), GetLimitAnalysisPeriod(local), GetTogglesUseCase(remote)
        )
        // From these values the test expects a limit of 1000.0, 400.0 spent and 40 percent. 40 is
        // both 400 / 1000 and LimitManagement's third value, so this check does not tell which one
        // the view model reads.
        answer("getCardLimits") { Single.just(CardLimitResponse(1000.0, 600.0, 400.0, false, LimitManagement(1000.0, 1000.0, 40.0, 600.0, 100.0))) }
        answer("getPhysicalCardStatus") { Single.just(PhysicalCardStatusResponse("ACTIVE", null, null, true)) }
        model.loadCardLimit()
        model.loadPhysicalCardStatus()

        // data() drains the looper once, which runs both loads started above before either state
        // is read.
        val limit = model.cardLimitState.data()
        // Formatting the expected value with the same extension keeps the check independent of the
        // locale's money format.
        assertEquals(1000.0.formatValueToMonetary(), limit.limitValue)
        assertEquals(400.0.formatValueToMonetary(), limit.spentAmount)
        assertEquals(40, limit.limitPercent)
        // This state is not a StateResponse, so it is read through value; the drain inside data()
        // above has already run its load.
        assertEquals(PhysicalCardStatus.Active(true), model.physicalCardStatusState.value)
        // getBanners is never answered, so its Single never emits; only the fact that it was
        // called is checked.
        assertTrue("getBanners" in calls.map { it.first })

        answer("getPhysicalCardStatus") { Single.error<PhysicalCardStatusResponse>(IOException("down")) }
        model.loadPhysicalCardStatus()
        shadowOf(Looper.getMainLooper()).idle()
        // Replacing the answer with an IOException and loading again must move the status to Error
        // rather than keep Active.
        assertEquals(PhysicalCardStatus.Error, model.physicalCardStatusState.value)
    }

    @Test
    fun `the home shows its invoice when the toggle answer lacks the installment ones`() {
        val model = CreditCardHomeViewModel(
            GetInvoicesUseCase(remote), GetCardLimitUseCase(remote), GetCardButtonsUseCase(remote), GetPhysicalCardStatusUseCase(remote, local),
            CreditCardModule.ProvidingModule().provideHomeTimelineDataSourceFactory(GetTimelineUseCase(remote)), SetInstallmentStatementIdUseCase(local),
            GetBanners(remote), SendAnalytics(remote), GetLimitAnalysisPeriod(local), GetTogglesUseCase(remote)
        )
        answer("getStatements") { Single.just(statements("st-1" to "OVERDUE")) }
        // An empty toggle list means none of the installment toggles are present, which must not
        // stop the invoice from showing.
        answer("getToggles") { Single.just(emptyList<ToggleResponse>()) }

        model.loadInvoices()

        assertEquals("st-1", model.invoiceState.data().statementId)
    }

    /** The card's statements, each of the given id and invoice type, in that order. */
    private fun statements(vararg invoices: Pair<String, String>) = Gson().fromJson(
        invoices.joinToString(",", "{\"statements\":[", "]}") { (id, type) ->
            """{"statementId":"$id","yearDueDate":"2024","monthIndex":5,"monthName":"Maio",
              "cycle":{"bestTransactionDayDisplay":"","bestTransactionDayAccessibility":"","dueDate":"2024-05-10","realDueDate":"2024-05-10",
                "realDueDateDisplay":"","realDueDateAccessibility":"","closingDateDisplay":"","closingDateAccessibility":""},
              "descriptionMinimumPayment":"","minimumPayment":10.0,"minimumPayableBalance":10.0,"descriptionTotalDueAmount":"Total",
              "totalDueAmount":100.0,"currentBalance":100.0,"status":"OPEN","statusDescription":"","summary":[],
              "typeIdentityScreen":"$type","paymentOptions":[],"minimumUpfrontAmount":0.0,"maximumUpfrontAmount":0.0}"""
        },
        StatementListResponse::class.java
    )

    @Test
    fun `the invoice list opens at the invoice it is asked for, not the most urgent one`() {
        // st-1 is listed first and is OVERDUE; st-2 is second.
        answer("getStatements") { Single.just(statements("st-1" to "OVERDUE", "st-2" to "OPENLESS15")) }
        val model = CreditCardInvoiceListViewModel(
            InvoicePostingDataSourceFactory(GetInvoicePostingUseCase(remote)), GetInvoiceList(remote), GetAutomaticDebitToggle(local), GetTogglesUseCase(remote)
        )

        model.loadInvoices("st-2")
        shadowOf(Looper.getMainLooper()).idle()

        // Index 1 is st-2's position in the server's order. Opening at the overdue st-1 would give
        // 0.
        assertEquals(1, model.getMonthIndicator().value?.currentIndexOfAvailable)
    }

    @Test
    fun `the cancellation reasons come from the server, a failed load is an error and asking again lists them, the picked one is kept`() {
        val model = CreditCardCancellationReasonsViewModel(GetCancellationReasons(remote), SaveCancellationReason(local))
        answer("getCancellationReasons") { Single.error<List<CancellationReason>>(httpError(500)) }
        model.loadReasons()
        // A 500 from the server gives StateError, while the UnknownHostException below gives
        // StateNetworkError.
        assertTrue(model.reasons.now() is StateError)

        answer("getCancellationReasons") { Single.error<List<CancellationReason>>(UnknownHostException()) }
        model.loadReasons()
        assertTrue(model.reasons.now() is StateNetworkError)

        answer("getCancellationReasons") { Single.just(listOf(CancellationReason(1, "Too expensive"), CancellationReason(2, "Other card"))) }
        model.loadReasons()
        assertEquals(listOf("Too expensive", "Other card"), model.reasons.data().map { it.label })

        model.saveReason(2, "Other card")
        // saveReason writes through SaveCancellationReason to the local repository, and the reason
        // is read back from there unchanged.
        assertEquals(CancellationReason(2, "Other card"), local.getCancellationReason().blockingGet())
    }

    @Test
    fun `the email confirmation shows the customer's email, a failed email is an error`() {
        val model = CreditCardEmailConfirmationViewModel(GetUserEmail(remote))
        answer("getUserEmail") { Single.just(UserEmailResponse().apply { email = "ana@mail.com" }) }
        model.fetchUserEmail()
        assertEquals("ana@mail.com", model.emailState.data().email)

        answer("getUserEmail") { Single.error<UserEmailResponse>(IllegalStateException("broken")) }
        model.fetchUserEmail()
        // A non-network exception such as IllegalStateException gives StateError.
        assertTrue(model.emailState.now() is StateError)
    }

    @Test
    fun `confirming authenticates, then cancels with the kept reason, and a business refusal is the cancellation's error`() {
        val reason = CancellationReason(2, "Other card")
        // Saved before the view model is built, so CancelCreditCard has a reason to send.
        local.saveCancellationReason(reason).blockingAwait()
        val model = CreditCardCancellationViewModel(AuthenticateCancelCreditCard(remote, local), CancelCreditCard(remote, local))
        answer("authenticateCancellation") { Single.just<Any>(Unit) }
        answer("cancelAccount") { Single.just<Any>(Unit) }

        model.authenticate()
        assertTrue(model.cancelResult.now() is StateSuccess)
        // One authenticate() call makes both remote calls in this order: authentication with no
        // arguments, hence null, then cancelAccount with the saved reason as its argument.
        assertEquals(listOf("authenticateCancellation" to null, "cancelAccount" to reason), calls)

        answer("cancelAccount") { Single.error<Any>(httpError(422)) }
        model.authenticate()
        assertTrue(model.authResult.now() is StateSuccess)
        // A 422 on the cancel leaves authResult at success and puts the error only on
        // cancelResult.
        assertTrue(model.cancelResult.now() is StateError)
    }

    @Test
    fun `a refused authentication never cancels the card`() {
        local.saveCancellationReason(CancellationReason(1, "Too expensive")).blockingAwait()
        val model = CreditCardCancellationViewModel(AuthenticateCancelCreditCard(remote, local), CancelCreditCard(remote, local))
        answer("authenticateCancellation") { Single.error<Any>(httpError(403)) }

        model.authenticate()

        assertTrue(model.authResult.now() is StateError)
        // With authentication refused by a 403, the log holds only the authentication call;
        // cancelAccount is never sent.
        assertEquals(listOf("authenticateCancellation"), calls.map { it.first })
    }

    @Test
    fun `the installments quantity simulates the kept entry and date`() {
        // Agreement selection of 100.0 on 2027-01-10 with sequence "due-1", which the view model
        // turns into the simulation request.
        local.saveAgreementAmountAndDateSelected(AgreementAmountAndDateSelectedDTO(upFrontPaymentAmount = 100.0, upFrontPaymentDate = "2027-01-10", sequenceIndex = "due-1")).blockingAwait()
        val model = CreditCardInstallmentsQuantityViewModel(GetInstallmentsQuantityUseCase(remote), GetAgreementAmountAndDateSelectedUseCase(local))

        model.loadAgreementSelection()
        shadowOf(Looper.getMainLooper()).idle()
        val request = model.installmentsQuantityRequest.value!!
        // The one saved date fills both date slots of the request, and the amount and sequence
        // pass through unchanged.
        assertEquals(InstallmentsQuantityRequest("2027-01-10", 100.0, "2027-01-10", "due-1"), request)

        answer("getAgreementSimulations") { Single.error<Any>(httpError(422)) }
        model.fetchInstallmentsQuantity(request)
        assertTrue(model.installmentsQuantityState.now() is StateError)
        // The request built above reaches the remote call as its first argument, unchanged.
        assertEquals("getAgreementSimulations" to request, calls.last())
    }

    @Test
    fun `the agreement is sent for the chosen simulation and gives its bank slip, a refused one is an error`() {
        val model = CreditCardAgreementRequestViewModel(PostInvoiceAgreementUseCase(remote))
        val bankSlip = ConfirmInstallmentResponse("34191.79001 01043.510047", "10/01/2027", "R$ 100,00")
        answer("sendAgreement") { Single.just(bankSlip) }
        model.submitAgreement(choice)
        assertEquals(bankSlip, model.confirmInstallmentState.data())
        // The only remote call carries an InvoiceAgreementRequest whose simulationId wraps the
        // choice's "sim-7".
        assertEquals("sim-7", (calls.single().second as InvoiceAgreementRequest).simulationId.id)

        answer("sendAgreement") { Single.error<ConfirmInstallmentResponse>(IllegalStateException("refused")) }
        model.submitAgreement(choice)
        assertTrue(model.confirmInstallmentState.now() is StateError)
    }

    @Test
    fun `an agreement already made shows its entry, bank slip and installments`() {
        val model = CreditCardAgreementPaymentMadeViewModel(GetAgreementContractDataUseCase(remote))
        answer("getActiveProposalForAgreement") {
            Single.just(CreditCardInstallmentsPaymentMadeResponse().apply {
                firstPaymentAmount = "R$ 100,00"; bankSlipNumber = "34191.79001"; installmentDescription = "3x R$ 310,00"
            })
        }
        model.loadContractData()
        val shown = model.contractData.data()

        assertEquals("R$ 100,00", shown.firstPaymentAmount)
        assertEquals("34191.79001", shown.bankSlipNumber)
        // All three fields are shown exactly as the server sent them, with no reformatting.
        assertEquals("3x R$ 310,00", shown.installmentDescription)
    }

    @Test
    fun `the installment dates come from the server and the picked one is kept with the amount`() {
        // The amount is saved first; selecting a date must keep it.
        local.saveInstallmentDateAndAmountSelected(InstallmentDateAndAmountSelectedDTO(installmentAmount = 250.0)).blockingAwait()
        val model = CreditCardInstallmentAvailableDatesViewModel(
            GetAvailableDatesInstallmentUseCase(remote), SetInstallmentDateAndAmountSelectedUseCase(local), GetInstallmentDateAndAmountSelectedUseCase(local)
        )
        answer("getInstallmentAvailableDates") { Single.just(listOf(CreditCardInstallmentAvailableDatesResponse("2027-01-20", "20 January"))) }
        model.loadAvailableDates()
        assertEquals("20 January", model.getDatesState().data().single().dateDescription)

        model.selectDate("2027-01-20")
        // After selectDate the stored value holds the earlier 250.0 together with the picked date.
        assertEquals(InstallmentDateAndAmountSelectedDTO(250.0, "2027-01-20"), local.getInstallmentDateAndAmountSelected().blockingGet())
    }

    @Test
    fun `confirming the installment sends it for the kept statement and gives its bank slip, a server failure is an error`() {
        local.saveInstallmentStatementId("statement-3").blockingAwait()
        val model = CreditCardInstallmentRequestConfirmationViewModel(ConfirmInstallmentUseCase(remote), GetInstallmentStatementIdUseCase(local))
        val bankSlip = ConfirmInstallmentResponse("23790.12345 60000", "10/01/2027", "R$ 250,00")
        answer("confirmInstallment") { Single.just(bankSlip) }
        model.confirmInstallment(choice)
        assertEquals(bankSlip, model.getResponseState().data())
        // The single remote call carries the saved "statement-3" and the choice's 4 installments.
        val sent = calls.single().second as ConfirmInstallmentRequest
        assertEquals("statement-3", sent.statementId)
        assertEquals(4, sent.numberOfInstallments)

        answer("confirmInstallment") { Single.error<ConfirmInstallmentResponse>(httpError(500)) }
        model.confirmInstallment(choice)
        assertTrue(model.getResponseState().now() is StateError)
    }

    @Test
    fun `a toggle answer without the agreement disables the installment in its slot and the agreement in its own`() {
        val model = CreditCardInstallmentsChoiceViewModel(GetTogglesUseCase(remote), GetTaxesAndFeesUseCase(remote))

        // resolveToggles makes no remote call. The list has STATEMENT_INSTALLMENT on but no
        // agreement toggle, and the result is destructured as installment first, agreement second.
        val (installment, agreement) = model.resolveToggles(listOf(ToggleResponse("STATEMENT_INSTALLMENT", true, null, null)))

        assertEquals(InstallmentDisabled, installment)
        assertEquals(AgreementDisabled, agreement)
    }

    @Test
    fun `the reissue reasons are asked for the flow's origin with the flagged one chosen`() {
        val model = CreditCardReIssueReasonsViewModel(GetReIssueReasonsUseCase(remote))
        answer("getReissueReasons") {
            Single.just(ReissueReasonResponse(listOf(ReissueReasonItemsResponse("LOST", "I lost it"), ReissueReasonItemsResponse("DAMAGED", "It is damaged", mustBlock = false, selected = true))))
        }
        model.loadReasons("SETTINGS")

        // The origin passed to loadReasons is sent as the call's only argument.
        assertEquals("getReissueReasons" to "SETTINGS", calls.single())
        assertEquals(2, model.reasonsState.data().size)
        // The chosen reason is the one flagged selected = true, DAMAGED, even though it is listed
        // second.
        assertEquals("DAMAGED", model.getSelectedReasonData()?.reason)

        answer("getReissueReasons") { Single.error<ReissueReasonResponse>(httpError(404)) }
        model.loadReasons("SETTINGS")
        // This view model maps a 404 to StateNetworkError, not StateError.
        assertTrue(model.reasonsState.now() is StateNetworkError)
    }

    @Test
    fun `unlocking the delivered card succeeds, a server failure is an error`() {
        val model = CreditCardPhysicalUnlockingRequestViewModel(UnlockPhysicalCardUseCase(remote))
        answer("unlockPhysicalCard") { Single.just<Any>(Unit) }
        model.requestUnlock()
        assertTrue(model.getUnlockState().now() is StateSuccess)

        answer("unlockPhysicalCard") { Single.error<Any>(httpError(500)) }
        model.requestUnlock()
        // A 500 on the unlock gives StateError.
        assertTrue(model.getUnlockState().now() is StateError)
    }

    @Test
    fun `the address confirmation shows the registered address and updates the delivery, a refusal is an error`() {
        val model = CreditCardPhysicalAddressConfirmationViewModel(GetRegisteredAddressUseCase(remote), PostUpdateAddressUseCase(remote), PostUpdateReasonUseCase(remote))
        answer("getRegisteredAddress") {
            Single.just(UserRegisteredAddressResponse("Rua das Flores", "10", "ap 2", "Centro", "Sao Paulo", "SP", "01000-000", "BR", true, true, false))
        }
        model.loadAddress()
        val address = model.address.data()
        // The address is joined into three fields: street "Rua das Flores, 10, ap 2", city
        // "Centro, Sao Paulo - SP" and zipCode "01000-000".
        assertEquals("Rua das Flores, 10, ap 2 | Centro, Sao Paulo - SP | 01000-000", "${address.street} | ${address.city} | ${address.zipCode}")

        answer("updateDeliveryAddress") { Single.just<Any>(Unit) }
        model.submitAddressUpdate()
        assertTrue(model.updateAddress.now() is StateSuccess)

        answer("updateDeliveryAddress") { Single.error<Any>(IllegalStateException("refused")) }
        model.submitAddressUpdate()
        val refused = model.updateAddress.now() as StateError
        // For a non-HTTP error, mapAddressError gives a list holding only the generic
        // wrong-address subtitle.
        assertEquals(listOf(R.string.credit_card_confirm_address_error_wrong_address_subtitle_generic_error), model.mapAddressError(refused.error).error)
    }

    @Test
    fun `the settings block the physical card, and an unblock that fails leaves it blocked`() {
        val model = CreditCardSettingsViewModel(
            GetTogglesUseCase(remote), AuthenticatePhysicalCardPasswordUseCase(remote), GetPhysicalCardPasswordUseCase(remote),
            PostReminderConsentUseCase(remote), PostReminderCalendarUseCase(remote), BlockPhysicalCard(remote), UnblockPhysicalCard(remote),
            EnablePhysicalCardNfc(remote), DisablePhysicalCardNfc(remote), GetSavedTogglesUseCase(local), GetMinimumDebitToggle(local)
        )
        answer("blockPhysicalCard") { Single.just<Any>(Unit) }
        model.blockPhysicalCard(true)
        assertTrue(model.blockCardState.now() is StateSuccess)
        // A successful block sets the status locally to BlockedByUser, carrying the flag passed to
        // blockPhysicalCard, without reloading from the server.
        assertEquals(PhysicalCardStatus.BlockedByUser(true), model.physicalCardStatus.value)

        answer("unblockPhysicalCard") { Single.error<Any>(IOException("down")) }
        model.unblockPhysicalCard(true)
        assertTrue(model.unblockCardState.now() is StateNetworkError)
        // The failed unblock gives StateNetworkError for an IOException and leaves the status as
        // the block set it.
        assertEquals(PhysicalCardStatus.BlockedByUser(true), model.physicalCardStatus.value)
    }

    @Test
    fun `the referral check shows the server's answer, a server failure is an error and no connection a network error`() {
        // Stores an empty pending confirmation for GetPendingReferralConfirmation to read during
        // the check.
        local.saveConfirmedPurchases(PendingReferralConfirmationRequest(emptyList()))
        val model = CreditCardReferralCheckViewModel(ReferralConfirmationMapper(), CheckReferral(remote, local), GetPendingReferralConfirmation(local))
        answer("checkReferral") { Single.just(ReferralCheckResponse("Block your card", "BLOCKED_CARD", "Block", null)) }
        model.checkReferral()
        val shown = model.getReferralCheckState().data()
        assertEquals("Block your card", shown.title)
        assertEquals("Block", shown.primaryButtonText)
        // For this response, whose last field is null, the secondary button is GONE.
        assertEquals(android.view.View.GONE, shown.secondaryButtonVisibility)

        answer("checkReferral") { Single.error<ReferralCheckResponse>(httpError(500)) }
        model.checkReferral()
        assertTrue(model.getReferralCheckState().now() is StateError)

        answer("checkReferral") { Single.error<ReferralCheckResponse>(UnknownHostException()) }
        model.checkReferral()
        assertTrue(model.getReferralCheckState().now() is StateNetworkError)
    }

    @Test
    fun `the due date setup sends the picked day, a dropped connection is a network error`() {
        val model = CreditCardDueDateSetupViewModel(SetupDueDateUseCase(remote))
        answer("setupDueDate") { Single.just(SetupDueDateResponse(10)) }
        model.setupDueDate(10)
        assertEquals(10, model.dueDate.data())
        // The request is compared by equality, so the picked day must reach the server as
        // SetupDueDateRequest(10).
        assertEquals("setupDueDate" to SetupDueDateRequest(10), calls.single())

        answer("setupDueDate") { Single.error<SetupDueDateResponse>(IOException("down")) }
        model.setupDueDate(10)
        // An IOException gives StateNetworkError.
        assertTrue(model.dueDate.now() is StateNetworkError)
    }

    /**
     * The same routes instance goes to both the IntentWrapper and the view model, and both are
     * built from a real NavigationModule, not test doubles.
     */
    private fun deeplinkRouter(): CreditCardDeeplinkRouterViewModel {
        val navigation = NavigationModule()
        val routes = navigation.provideCreditCardRoutes()
        return CreditCardDeeplinkRouterViewModel(
            GetPhysicalCardStatusUseCase(remote, local), GetPriorityInvoice(remote, local), GetCardLimitUseCase(remote), GetCampaign(remote),
            CampaignMapper(), IntentWrapper(RuntimeEnvironment.getApplication(), navigation.provideModularizationRouter(), routes),
            routes, navigation.provideHouseHoldRoutes()
        )
    }

    @Test
    fun `installment links go to the installment choice after asking for the priority invoice, the virtual cards link to its screen`() {
        // An empty statement list is enough for the priority invoice step to finish and let the
        // route continue.
        answer("getStatements") { Single.just(StatementListResponse(emptyList())) }
        val router = deeplinkRouter()
        val uri = Uri.parse("iti://creditcardinvoiceinstallment")

        router.openDeeplink(DeeplinkHost.CREDITCARD_INVOICE_INSTALLMENT, uri)
        val intent: Intent = router.result.data()
        assertEquals(CreditCardInstallmentChoiceActivity::class.java.name, intent.component?.className)
        assertEquals(uri, intent.data)
        // The installment link makes exactly one remote call, for the statements, before giving an
        // intent to the choice screen that carries the link as its data.
        assertEquals(listOf("getStatements"), calls.map { it.first })

        router.openDeeplink(DeeplinkHost.CREDITCARD, Uri.parse("iti://creditcard/virtualcards"))
        // The virtual cards path of the CREDITCARD host opens its screen, with no remote answer
        // needed.
        assertEquals(CreditCardVirtualTypesActivity::class.java.name, router.result.data().component?.className)
    }

    @Test
    fun `other credit card links go through the app's card routes, which stop at the card feature never started`() {
        val router = deeplinkRouter()

        for (link in listOf("iti://creditcard", "iti://creditcard/faq")) {
            router.openDeeplink(DeeplinkHost.CREDITCARD, Uri.parse(link))
            val stop = (router.result.now() as StateError).error
            // Both links end in StateError wrapping the exception Kotlin throws when a lateinit
            // property is read before it is set, which shows the routes reached uninitialized card
            // feature state.
            assertTrue(link, stop is UninitializedPropertyAccessException)
        }
    }
}
