/*
 * Checks how the transaction use case turns the scripted backend's answers into the states it
 * posts to LiveData, and the beneficiary it stores locally after a successful transfer. Each test
 * queues one or more responses on the test backend, calls a use-case method with a
 * MutableLiveData, and reads that LiveData's value right after the call. The local repository is
 * built over secure preferences that use the backend's Gson. The test that makes a payment first
 * has the repository fetch the payment info, because the helper's comment says the repository
 * keeps that info to make the payment.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.model.domain.transactionpaymentinfo.TransactionPaymentRequest
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.HasItiBalanceState
import com.daldadex.iti.flows.paymentconfirmation.HasPaymentsMethodsState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationState
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The transaction use case: what a made, refused or validated payment shows, and the beneficiary it keeps. */
@RunWith(RobolectricTestRunner::class)
class TransactionUseCaseTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own backend
     * and local store, and tearDown shuts that backend down.
     */
    private val backend = ItauBackend()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The local repository is built through the same module method the app uses, with the
     * backend's Gson for the secure preferences.
     */
    private val local = RepositoryModule().provideLocalRepository(context, SecureSharedPreferences(context, backend.gson))
    /**
     * The use case gets a separate Gson instance rather than the backend's.
     */
    private val useCase = TransactionUseCase(backend.repository, local, Gson())

    @After
    fun tearDown() = backend.shutdown()

    /** The backend answers the payment's info (which the repository keeps to make it), then [code] with [body] to the payment. */
    private fun perform(payment: PaymentDTO, code: Int = 422, body: String = ""): PerformTransactionState? {
        // The first queued answer is the empty JSON object that the payment-info fetch below
        // consumes. The second answer is then left for the payment itself.
        backend.answer(200, "{}")
        // blockingGet waits for the fetch to finish, so the payment info is in place before
        // performTransaction runs.
        backend.repository.fetchTransactionPaymentInfo(TransactionPaymentRequest(), payment.isMerchantPayment).blockingGet()
        backend.answer(code, body)
        val state = MutableLiveData<PerformTransactionState>()
        useCase.performTransaction(state, payment)
        // The state is read right after the call, so the assertions expect the use case to have
        // set its value before performTransaction returns.
        return state.value
    }

    @Test
    fun aMadeTransferKeepsItsBeneficiary() {
        // shouldSaveBeneficiary is what asks the use case to store the destination account after a
        // successful payment.
        val payment = PaymentDTO(bankAccount = BankAccountVO(bankNumber = "341", agency = "1", accountNumber = "2", accountDigit = "3"))
            .apply { shouldSaveBeneficiary = true }

        // A 200 answer that carries a transaction_id is expected to produce Success.
        assertTrue(perform(payment, 200, """{"transaction_id":"tx1"}""") is PerformTransactionState.Success)
        val saved = local.findBeneficiaries("")
        // single() throws unless exactly one beneficiary with exactly one account was stored, so a
        // duplicate save would also fail the test.
        assertEquals("2", saved.single().bankAccounts.single().accountNumber)
        // The stored account's idBeneficiary is the transaction_id from the payment's response,
        // "tx1" here, and not a value taken from the request.
        assertEquals("tx1", saved.single().bankAccounts.single().idBeneficiary)
    }

    @Test
    fun refusedPaymentsShowTheirCodesState() {
        // Each call uses the helper's default status 422, except the last one. The same error code
        // maps to different states depending on the payment. On a plain payment, ETRG50111 gives
        // the insufficient-balance card state.
        assertSame(PerformTransactionState.CardTransactionErrorInsufficientBalance, perform(PaymentDTO(), body = """{"error_code":"ETRG50111"}"""))

        // A POS-type merchant payment sends refusals down the POS branch.
        val pos = PaymentDTO(transactionType = PaymentTransactionType.POS).apply { isMerchantPayment = true }
        assertSame(PerformTransactionState.QrCodePosAsynchronous, perform(pos, body = """{"error_code":"POS423"}"""))
        // On the POS branch the same ETRG50111 that meant insufficient balance above gives
        // GenericErrorPOS.
        assertSame(PerformTransactionState.GenericErrorPOS, perform(pos, body = """{"error_code":"ETRG50111"}"""))
        // A 500 answer with an empty body falls back to GenericError.
        assertSame(PerformTransactionState.GenericError, perform(PaymentDTO(), 500))
    }

    @Test
    fun aRefusedPaymentInfoShowsItsCheck() {
        // No payment-info fetch comes first here, so this single 422 answer is consumed by
        // makeTransactionPayment itself.
        backend.answer(422, """{"error_code":"PYTE001"}""")
        val state = MutableLiveData<TransactionInfoState>()
        // The test expects the PYTE001 refusal for an amount of 10.0 to be posted as
        // OverDailyLimit.
        useCase.makeTransactionPayment(state, PaymentDTO(amount = 10.0))
        assertSame(TransactionInfoState.OverDailyLimit, state.value)
    }

    @Test
    fun tefTransfersUseTheBalanceOthersTheCards() {
        val methods = listOf(PaymentMethodVO(type = "CARD", status = "AVAILABLE"))
        // Only the LimitsVO of 5.0 and 2.0 and the single available CARD method are read back
        // below.
        val vo = TransactionPaymentVO(TransactionInfoVO(10.0, null), methods, null, true, false, null, false, null,
            LimitsVO(5.0, 2.0), null, "warn", "")
        val state = MutableLiveData<TransferValidationState>()

        // For a TEF beneficiary transfer, the posted state is the balance state, and it carries
        // the given methods list unchanged.
        useCase.validateTransfer(state, vo, TransferTypeBeneficiaryTEF(PaymentDTO()))
        assertEquals(methods, (state.value as HasItiBalanceState).paymentMethods)

        // The same data for a P2P QR code transfer yields the card-methods state instead.
        useCase.validateTransfer(state, vo, TransferTypeQrCodeP2P(PaymentDTO()))
        val cards = (state.value as HasPaymentsMethodsState).cardDetails
        // The expected list holds the whole numbers 5 and 2, so the LimitsVO values 5.0 and 2.0
        // must arrive in cardDetails as Ints for the equality to hold. The card-blocked flag is
        // expected to be true.
        assertEquals(listOf(true, 5, 2), listOf(cards.paymentWithCardIsBlocked, cards.amountTransfersWithCardLimit, cards.amountTransfersWithCardUse))
    }

    @Test
    fun paymentInfoIsAskedForTheSignedInUser() {
        // SessionUtil is shared static state, so the user is restored at the next step, before the
        // assertion can fail.
        SessionUtil.user = SessionUser(document = "11144477735")
        backend.answer(200, "{}")
        // The recipient document and transaction id are set on the payment, yet the request is
        // expected to carry the signed-in user's document.
        useCase.fetchPaymentInfo(MutableLiveData(), PaymentDTO(recipientDocument = "99988877766").apply { transactionId = 7 })
        SessionUtil.user = SessionUser()
        // takeRequest returns the only request recorded, which is the payment-info call. Its JSON
        // body must name the session user's document and not the recipient's.
        assertTrue(backend.server.takeRequest().body.readUtf8().contains("\"document_number\":\"11144477735\""))
    }

    @Test
    fun theFirstAvailableUnselectedMethodIsPicked() {
        val picked = PaymentMethodVO(type = "CARD", status = "AVAILABLE")
        // The INACTIVE bank account comes first and is skipped.
        val methods = listOf(PaymentMethodVO(type = "BANK_ACCOUNT", status = "INACTIVE"), picked)
        // assertSame requires the very instance from the list to be returned, not an equal copy.
        assertSame(picked, useCase.findAvailablePaymentMethod(methods))
    }
}
