/*
 * Builds the transfer validation view model from TransferValidationModule providers on top of
 * PaymentConfirmationTestServer, with a Gson use case and a toggle repository that returns the
 * storedToggle field. Server tests queue a canned answer and call validatePayment. They then idle
 * the main looper so the result is posted, and check both the recorded request and
 * transactionInfoState. Other tests feed loadTransactionInfo a hand-built TransactionPaymentVO, or
 * drive TransferValidationUseCase directly with a repository that fails. A signed-in user is set
 * before each test because the request body carries the payment holder taken from the session.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.os.Looper
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoVO
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.google.gson.Gson
import io.reactivex.Single
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment validation job as the Dagger module builds it: the view model asks the server which
 * payment methods a payment may use and publishes them, or the error state its code names.
 */
@RunWith(RobolectricTestRunner::class)
class TransferValidationTest {

    /**
     * Answers requests with queued responses; shut down after each test in tearDown.
     */
    private val testServer = PaymentConfirmationTestServer()
    private val module = TransferValidationModule()
    /**
     * Starts null; the toggle test switches it to true between two fetches.
     */
    private var storedToggle: Boolean? = null

    private val viewModel = module.provideTransferValidationViewModel(
        module.provideTransferValidationUseCase(module.provideTransactionRepository(testServer.apiBuilder), Gson()),
        FetchPixFlowCacheToggleUseCase(object : FetchPixCacheFlowToggleRepository {
            // Returns the field as it is when called, so changes made during a test are seen by
            // later fetches.
            override suspend fun fetch(): Boolean? = storedToggle
        })
    )

    @Before
    fun signIn() {
        // The request's payment_holder is built from this session user; the agency "0001" is
        // expected back as the bankaccount branch.
        SessionUtil.user = SessionUser(
            name = "Ana", document = "12345678900",
            bankAccount = BankAccountDTO(bankNumber = "341", agency = "0001", accountNumber = "123", accountDigit = "4")
        )
    }

    @After
    fun tearDown() = testServer.shutdown()

    /**
     * A Pix payment with its own amount and an optional QR charge; a null chargeValue leaves the
     * charge with no amount at all.
     */
    private fun pixPayment(amount: Double, chargeValue: Double?) = PaymentDTO(
        transactionType = PaymentTransactionType.PIX,
        amount = amount,
        paymentDetails = PaymentDetailsDTO(
            qrCode = QrCodeDetails(charge = ChargeDTO(amount = chargeValue?.let { AmountDTO(value = it) }))
        )
    )

    @Test
    fun `validating a payment sends its value and holder and publishes the methods offered`() {
        testServer.answer(
            200,
            """{"transaction":{"value":30.0,"type":"PIX"},"payment_methods":[{"type":"BANK_ACCOUNT","status":"AVAILABLE"}],
               "payment_order_id":"order-1","transaction_limit_with_cards":{"amount_limit":500.0,"amount_in_use":20.0}}"""
        )

        // Amount 25.0 with a charge of 30.0: the body must carry 30.0, so the QR charge wins over
        // the payment's own amount.
        viewModel.validatePayment(pixPayment(amount = 25.0, chargeValue = 30.0))
        // The view model posts its state through the main looper, so it is drained before the
        // request and state are read.
        shadowOf(Looper.getMainLooper()).idle()

        // takeRequest blocks until the server has recorded the request.
        val request = testServer.server.takeRequest()
        // The transaction type travels as a header as well as in the body.
        assertEquals("PIX", request.getHeader("transaction_type"))
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals(30.0, body["transaction"].asJsonObject["value"].asDouble, 0.0)
        assertEquals("Ana", body["payment_holder"].asJsonObject["name"].asString)
        assertEquals("0001", body["payment_holder"].asJsonObject["bankaccount"].asJsonObject["branch"].asString)

        // The cast fails the test if validation ended in any other state.
        val state = viewModel.transactionInfoState.value as TransactionInfoState.Success
        val vo = state.transactionPaymentVO
        assertEquals(listOf("BANK_ACCOUNT"), vo.paymentMethods.map { it.type })
        assertEquals("order-1", vo.paymentOrderId)
        assertEquals(500.0, vo.transactionLimitCards.amountLimit, 0.0)
        // The response carries no card-block toggle, and the published VO has it false.
        assertFalse(vo.toggleBlockPaymentWithCard)
        assertEquals("", vo.paymentMethodWarningDescription)
    }

    @Test
    fun `the payment's own amount is sent when its QR code charges nothing`() {
        // Minimal response: only the transaction, with no payment_methods field.
        testServer.answer(200, """{"transaction":{"value":25.0}}""")

        viewModel.validatePayment(pixPayment(amount = 25.0, chargeValue = null))
        shadowOf(Looper.getMainLooper()).idle()

        val body = JsonParser.parseString(testServer.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals(25.0, body["transaction"].asJsonObject["value"].asDouble, 0.0)
        val vo = (viewModel.transactionInfoState.value as TransactionInfoState.Success).transactionPaymentVO
        // The missing payment_methods field comes out as an empty list, not null.
        assertTrue(vo.paymentMethods.isEmpty())
    }

    @Test
    fun `a refused validation without a known code is a generic error`() {
        // A 500 status whose error_code matches no known code.
        testServer.answer(500, """{"error_code":"XYZ"}""")

        viewModel.validatePayment(pixPayment(amount = 10.0, chargeValue = null))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.transactionInfoState.value is TransactionInfoState.GenericError)
    }

    /**
     * Fixture with distinct values in each field, so each can be traced into the state that
     * loadTransactionInfo publishes.
     */
    private fun paymentVO(methods: List<PaymentMethodVO>) = TransactionPaymentVO(
        transactionInfo = TransactionInfoVO(10.0, "PIX"),
        paymentMethods = methods,
        paymentOrderId = null,
        toggleBlockPaymentWithCard = true,
        blockPaymentBankAccount = false,
        warningMessage = null,
        toggleOnlyItiCard = false,
        addCreditCardButtonState = null,
        transactionLimitCards = LimitsVO(150.75, 20.9),
        statusCard = null,
        paymentMethodWarningDescription = "only debit",
        warningMessagePaymentConfirmation = "check the card"
    )

    /**
     * TEF transfer versus Pix transfer: one call per type type, with the published state checked
     * after each.
     */
    @Test
    fun `a TEF transfer is paid from the balance, any other payment gets the cards' limits`() {
        val methods = listOf(PaymentMethodVO(type = "BANK_ACCOUNT"))

        // A TEF transfer publishes HasItiBalanceState with the same methods and no card details.
        viewModel.loadTransactionInfo(TransferTypeBeneficiaryTEF(PaymentDTO()), paymentVO(methods))
        assertEquals(HasItiBalanceState(methods), viewModel.transferValidationState.value)

        viewModel.loadTransactionInfo(PixTransferType(PaymentDTO()), paymentVO(methods))
        // For a Pix transfer, toggleBlockPaymentWithCard becomes paymentWithCardIsBlocked and
        // paymentMethodWarningDescription becomes paymentMethodSelectedMessage.
        val state = viewModel.transferValidationState.value as HasPaymentsMethodsState
        assertTrue(state.cardDetails.paymentWithCardIsBlocked)
        assertEquals("only debit", state.cardDetails.paymentMethodSelectedMessage)
        // The limits 150.75 and 20.9 arrive as 150 and 20, so they are cut down, not rounded
        // (rounding would give 151 and 21).
        assertEquals(150, state.cardDetails.amountTransfersWithCardLimit)
        assertEquals(20, state.cardDetails.amountTransfersWithCardUse)
        assertEquals("check the card", state.cardDetails.warningMessagePaymentConfirmation)
    }

    @Test
    fun `a backend error's code picks the validation error state`() {
        // Tests the use case alone: the repository fails with a backend error body, and the use
        // case writes its state straight into this LiveData.
        val liveData = MutableLiveData<TransactionInfoState>()
        val useCase = TransferValidationUseCase(object : TransactionRepository {
            override fun fetchTransactionPaymentInfo(request: TransactionPaymentRequest, transactionType: PaymentTransactionType?) =
                Single.error<TransactionPaymentResponse>(backendError("""{"codigo":"PYTE001","mensagem":"limit"}"""))
        }, Gson())

        useCase.requestTransactionPayment(liveData, pixPayment(amount = 10.0, chargeValue = null))

        // The code "PYTE001" in the error body maps to OverDailyLimit.
        assertEquals(TransactionInfoState.OverDailyLimit, liveData.value)
    }

    @Test
    fun `the pix toggle is on only when it was stored on`() {
        // With nothing stored (null), the published toggle is false, not null.
        viewModel.fetchPixToggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.pixToggleState.value)

        storedToggle = true
        viewModel.fetchPixToggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.pixToggleState.value)
    }
}
