package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import com.daldadex.iti.flows.paymentconfirmation.HasItiBalanceState
import com.daldadex.iti.flows.paymentconfirmation.HasPaymentsMethodsState
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationState
import com.daldadex.iti.flows.paymentconfirmation.backendError
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transaction use case: what a made, refused or validated payment shows, and the beneficiary it keeps. */
@RunWith(RobolectricTestRunner::class)
class TransactionUseCaseTest {

    private var answer: Single<*> = Single.never<Any>()
    private val saved = mutableListOf<ContactsBeneficiariesResponse>()

    private val api = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, _, _ -> answer } as ApiRepository
    private val local = Proxy.newProxyInstance(LocalRepository::class.java.classLoader, arrayOf(LocalRepository::class.java)) { _, m, args ->
        if (m.name == "saveBeneficiary") saved += args[0] as ContactsBeneficiariesResponse
        null
    } as LocalRepository
    private val useCase = TransactionUseCase(api, local, Gson())

    private fun perform(payment: PaymentDTO): PerformTransactionState? {
        val state = MutableLiveData<PerformTransactionState>()
        useCase.performTransaction(state, payment)
        return state.value
    }

    @Test
    fun aMadeTransferKeepsItsBeneficiary() {
        answer = Single.just(PerformTransactionResponse(transactionId = "tx1"))
        val payment = PaymentDTO(bankAccount = BankAccountVO(bankNumber = "341", agency = "1", accountNumber = "2", accountDigit = "3"))
            .apply { shouldSaveBeneficiary = true }

        assertTrue(perform(payment) is PerformTransactionState.Success)
        assertEquals("2", saved.single().bankAccounts.single().accountNumber)
        assertEquals("tx1", saved.single().bankAccounts.single().idBeneficiary)
    }

    @Test
    fun refusedPaymentsShowTheirCodesState() {
        answer = Single.error<Any>(backendError("""{"error_code":"ETRG50111"}"""))
        assertSame(PerformTransactionState.CardTransactionErrorInsufficientBalance, perform(PaymentDTO()))

        val pos = PaymentDTO(transactionType = PaymentTransactionType.POS).apply { isMerchantPayment = true }
        answer = Single.error<Any>(backendError("""{"error_code":"POS423"}"""))
        assertSame(PerformTransactionState.QrCodePosAsynchronous, perform(pos))
        answer = Single.error<Any>(backendError("""{"error_code":"ETRG50111"}"""))
        assertSame(PerformTransactionState.GenericErrorPOS, perform(pos))
        answer = Single.error<Any>(IllegalStateException())
        assertSame(PerformTransactionState.GenericError, perform(PaymentDTO()))
    }

    @Test
    fun aRefusedPaymentInfoShowsItsCheck() {
        answer = Single.error<Any>(backendError("""{"error_code":"PYTE001"}"""))
        val state = MutableLiveData<TransactionInfoState>()
        useCase.makeTransactionPayment(state, PaymentDTO(amount = 10.0))
        assertSame(TransactionInfoState.OverDailyLimit, state.value)
    }

    @Test
    fun tefTransfersUseTheBalanceOthersTheCards() {
        val methods = listOf(PaymentMethodVO(type = "CARD", status = "AVAILABLE"))
        val vo = TransactionPaymentVO(TransactionInfoVO(10.0, null), methods, null, true, false, null, false, null,
            LimitsVO(5.0, 2.0), null, "warn", "")
        val state = MutableLiveData<TransferValidationState>()

        useCase.validateTransfer(state, vo, TransferTypeBeneficiaryTEF(PaymentDTO()))
        assertEquals(methods, (state.value as HasItiBalanceState).paymentMethods)

        useCase.validateTransfer(state, vo, TransferTypeQrCodeP2P(PaymentDTO()))
        val cards = (state.value as HasPaymentsMethodsState).cardDetails
        assertEquals(listOf(true, 5, 2), listOf(cards.paymentWithCardIsBlocked, cards.amountTransfersWithCardLimit, cards.amountTransfersWithCardUse))
    }

    @Test
    fun theFirstAvailableUnselectedMethodIsPicked() {
        val picked = PaymentMethodVO(type = "CARD", status = "AVAILABLE")
        val methods = listOf(PaymentMethodVO(type = "BANK_ACCOUNT", status = "INACTIVE"), picked)
        assertSame(picked, useCase.findAvailablePaymentMethod(methods))
    }
}
