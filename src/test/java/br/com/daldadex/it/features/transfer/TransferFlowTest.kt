/*
 * Drives a transfer through three view models, for the value, the confirmation and the receipt,
 * each built by its own module. All three share one repository whose Retrofit services talk to a
 * MockWebServer. Each helper queues the server's answer before triggering a call and then takes
 * the recorded request, so answers and requests pair up in order. Dependencies that the tested
 * paths never reach are interface proxies that return null. A session with a bank account is set
 * for each test and reset afterwards, since SessionUtil.session is global.
 */
package br.com.daldadex.it.features.transfer

import android.os.Looper
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationModule
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptModule
import br.com.daldadex.it.features.transfer.value.TransferValueModule
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.usecases.CancelTransactionUseCase
import br.com.daldadex.it.model.usecases.ContactsUseCase
import br.com.daldadex.it.model.usecases.LimitUseCase
import br.com.daldadex.it.model.usecases.modules.TransactionModule
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionConfirmRechargeUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionSimulateRechargeUseCase
import com.daldadex.iti.flows.paymentconfirmation.HasItiBalanceState
import com.daldadex.iti.flows.paymentconfirmation.HasPaymentsMethodsState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** A transfer from its value through its confirmation to its receipt, on the app's repository over MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class TransferFlowTest {

    /**
     * Started during construction so its URL exists before builder creates services. JUnit builds
     * a new instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    private val builder = object : ServiceApiBuilder {
        // Each service gets its own Retrofit aimed at the server root, with Gson parsing and
        // RxJava 2 call adaptation, so the repository's Rx calls hit the mock server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(type.java)
    }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val modules = RepositoryModule()
    private val api = modules.provideRepository(builder, gson, context, SecureStorage(context))
    private val local = modules.provideLocalRepository(context, modules.provideSecureSharedPreferences(context, gson))
    /**
     * One transaction use case over the real repository and local storage, shared by the value and
     * confirmation view models.
     */
    private val transactions = TransactionModule().provideTransactionUseCase(api, local, gson)
    /**
     * Builds a dynamic proxy whose every method returns null. A method with a primitive return
     * type would throw on unboxing, so the proxy only fits where such methods are not called.
     */
    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
    /**
     * A single saved-contact use case over an in-memory store, shared by confirmation and receipt;
     * it starts empty.
     */
    private val savedContact = FetchSavedContactUseCase(InMemoryRechargeInfoRepository())

    private val valueModule = TransferValueModule()
    private val value = valueModule.provideViewModel(LimitUseCase(api), transactions, valueModule.provideLimitsMapper(),
        FetchPixFlowCacheToggleUseCase(none(FetchPixCacheFlowToggleRepository::class.java)))
    private val recharge = none(RechargeRepository::class.java)
    private val confirmation = TransferConfirmationModule().transferConfirmationViewModel(transactions, CancelTransactionUseCase(),
        TransactionRechargeUseCase(TransactionConfirmRechargeUseCase(recharge), TransactionSimulateRechargeUseCase(recharge)),
        none(ConsentLocation::class.java), savedContact)
    private val receipt = TransferReceiptModule().transferReceiptViewModel(ContactsUseCase(api, local), savedContact)

    init {
        // Set in init so the account is in place before any test body or helper runs.
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "1", accountNumber = "2", accountDigit = "3"))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Replaces the session with an empty one so later tests do not see this account.
        SessionUtil.session = Session()
    }

    /**
     * Queues one response; MockWebServer serves queued responses in order, one per request.
     */
    private fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Reports whether the day's limit leaves room. The server reports a limit of 500 with `used`
     * already spent, and the observer keeps applyLimits' verdict only for a StateSuccess. For
     * example, used 100 gives true and used 500 gives false. If no success arrives, left stays
     * null and `!!` fails the test.
     */
    private fun limitLeft(used: Double): Boolean {
        answer("""[{"rule_id":201,"amount_limit":500.0,"amount_in_use":$used}]""")
        var left: Boolean? = null
        value.limitsState().observeForever { if (it is StateSuccess) left = value.applyLimits(it.data) }
        value.loadLimits()
        // Lets results posted to the main looper reach the observer before the request is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/limits", server.takeRequest().path)
        return left!!
    }

    /**
     * Continues with the typed value and returns the info state. The queued body offers a single
     * BANK_ACCOUNT method, which finishTransaction later reads. The cast fails the test if the
     * state is not Success.
     */
    private fun typeValue(payment: PaymentDTO): TransactionInfoState.Success {
        answer("""{"transaction":{"value":25.0},"payment_methods":[{"type":"BANK_ACCOUNT","status":"AVAILABLE"}]}""")
        value.continueTransfer(payment)
        assertEquals("/payments/info", server.takeRequest().path)
        return value.paymentTransactionInfo().value as TransactionInfoState.Success
    }

    @Test
    fun aTransferGoesFromItsValueThroughItsConfirmationToItsReceipt() {
        assertTrue(limitLeft(used = 100.0))
        val transfer = TransferTypeQrCodeP2P(PaymentDTO(amount = 25.0, recipientName = "Ana"))
        val info = typeValue(transfer.paymentDTO)
        // For a QR-code P2P transfer, finishing must ask for a payment method, and the only one
        // offered is the bank account from typeValue's answer.
        value.finishTransaction(transfer, info.transactionPaymentVO)
        assertEquals("BANK_ACCOUNT", (value.transferValidationState().value as HasPaymentsMethodsState).paymentMethods.single().type)

        answer("""{"transaction_id":"tx9","transaction_code":"ABC123"}""")
        confirmation.confirmTransfer(transfer.paymentDTO)
        val made = confirmation.performTransactionState().value as PerformTransactionState.Success
        // typeValue already took the /payments/info request, so this takeRequest returns the
        // confirmation's POST.
        assertEquals("POST /payments", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("ABC123", made.response.transactionCode)

        // The in-memory saved-contact store is empty, so the phone must be reported as not saved.
        receipt.checkContact("11999990000")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(receipt.contactExistsState().value!!)
    }

    @Test
    fun noLimitLeftStopsTheTransferAtItsValue() {
        assertFalse(limitLeft(used = 500.0))
    }

    @Test
    fun aMerchantPaymentAsksTheMerchantApiForItsInfo() {
        answer("""{"transaction":{"value":25.0},"payment_methods":[]}""")
        // The merchant flag switches the info request to the merchant endpoint, even with no
        // payment methods in the answer.
        value.continueTransfer(PaymentDTO(amount = 25.0).apply { isMerchantPayment = true })
        assertEquals("/merchant/payments/info", server.takeRequest().path)
    }

    @Test
    fun aTefTransferIsPaidWithTheBalance() {
        val transfer = TransferTypeBeneficiaryTEF(PaymentDTO(amount = 25.0))
        value.finishTransaction(transfer, typeValue(transfer.paymentDTO).transactionPaymentVO)
        // A TEF transfer must end in the balance state instead of offering payment methods.
        assertTrue(value.transferValidationState().value is HasItiBalanceState)
    }

    @Test
    fun aRefusedTransferShowsAnErrorAndNoReceipt() {
        // typeValue consumes the info answer first, so the 422 with an empty body is what the
        // confirmation's POST receives.
        typeValue(PaymentDTO(amount = 25.0))
        answer("", code = 422)
        val loading = mutableListOf<Boolean>()
        confirmation.loadingState().observeForever { loading += it }
        confirmation.confirmTransfer(PaymentDTO(amount = 25.0))
        assertSame(PerformTransactionState.GenericError, confirmation.performTransactionState().value)
        // Loading must turn on and then off exactly once around the refused call.
        assertEquals(listOf(true, false), loading)
    }

    @Test
    fun aMadeTransferIsNotSentAgain() {
        typeValue(PaymentDTO(amount = 25.0))
        answer("""{"transaction_id":"tx9","transaction_code":"ABC123"}""")
        confirmation.confirmTransfer(PaymentDTO(amount = 25.0))
        assertEquals("POST /payments", server.takeRequest().let { "${it.method} ${it.path}" })

        answer("""{"transaction_id":"tx9","transaction_code":"ABC123"}""")
        confirmation.confirmTransfer(PaymentDTO(amount = 25.0))
        // Request count trace: typeValue's info request makes 1 and the first POST makes 2. The
        // second confirmTransfer must leave the count at 2, so no second POST is sent and the
        // second queued answer stays unused.
        assertEquals(2, server.requestCount)
    }
}
