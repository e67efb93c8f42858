/*
 * Runs the payment-input and payment-method view models through their real use cases, repositories
 * and remote sources, down to fake service interfaces, and checks what ends up in view state. Each
 * use case gets Dispatchers.Unconfined, and each test calls idle() on the main looper before it
 * reads state, so the launched work is done by then. The fakes record what they were asked for,
 * such as toggle params and amounts, so a test can check both the outgoing request and the mapped
 * answer. Failures are simulated by throwing from the fake input API's lambda.
 */
package br.com.daldadex.iti.creditcard

import android.os.Looper
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapperFactory
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleRepositoryImpl
import br.com.daldadex.iti.creditcard.common.toggle.domain.GetToggles
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleApi
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleRemoteSourceImpl
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.InvoicePaymentDataRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentInputRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetBankSlip
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetInvoicePaymentData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase.GetPixCode
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentBankSlipViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentChooseMethodViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentInputViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentInputViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentPixCodeViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentEnabled
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentToggleMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.InvoicePaymentDataRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentInputApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentPixCodeApi
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PaymentRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.PixCodeRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * The invoice payment flow from its view models down to the service interfaces the app's
 * ServiceApiBuilder builds (handed in here as the server would answer).
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardPaymentFlowTest {

    /**
     * Builds one invoice answer: balance 500, minimum payable 75 (the limited minimum is also 75),
     * customer balance 80. Scenarios and options are empty, so nothing here depends on the
     * scenario mappers. The status defaults to CLOSED and can be overridden.
     */
    private fun paymentInfo(status: InvoiceStatus = InvoiceStatus.CLOSED) = PaymentInfoResponse(
        status = status,
        closingDate = "2026-12-01",
        currentBalance = 500.0,
        currentBalanceFormat = "R$ 500,00",
        minimumPayableBalance = 75.0,
        minimumPayableBalanceFormat = "R$ 75,00",
        paidAmountBeforeDueDate = null,
        needsCompulsory = false,
        scenarios = emptyList(),
        paymentOptions = emptyList(),
        customerCurrentBalance = 80.0,
        minimumLimitedPayableBalance = 75.0,
        minimumLimitedPayableBalanceFormat = "R$ 75,00"
    )

    /**
     * Calls the lambda on every request, so a test can throw from it to stand in for a failed
     * call.
     */
    private class FakeInputApi(private val answer: () -> PaymentInfoResponse) : PaymentInputApi {
        override suspend fun getPaymentInfo() = answer()
    }

    /**
     * Returns the same toggle list whatever is asked, and keeps the params of the last call in
     * asked so a test can check the request shape.
     */
    private class FakeToggleApi(private val toggles: List<ToggleResponse>) : ToggleApi {
        var asked: Map<String, String>? = null
        override suspend fun fetchToggles(params: Map<String, String>): List<ToggleResponse> {
            asked = params
            return toggles
        }
    }

    /**
     * Builds the real input chain on the two fakes. InvoicePaymentToggleMapper is registered under
     * INVOICE_PAYMENT, the same name the fake toggle responses carry, so those responses reach
     * that mapper.
     */
    private fun inputViewModel(inputApi: PaymentInputApi, toggleApi: ToggleApi) = PaymentInputViewModel(
        GetInvoicePaymentData(PaymentInputRepositoryImpl(InvoicePaymentDataRemoteSourceImpl(inputApi)), Dispatchers.Unconfined),
        GetToggles(
            ToggleRepositoryImpl(
                ToggleRemoteSourceImpl(toggleApi),
                ToggleMapperFactory(mapOf("INVOICE_PAYMENT" to InvoicePaymentToggleMapper()))
            ),
            Dispatchers.Unconfined
        )
    )

    /**
     * Runs every task waiting on Robolectric's main looper. Without it, view state read right
     * after a launch can still hold its earlier value.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the payment input loads the invoice's payment data with its INVOICE_PAYMENT toggle`() {
        // An enabled toggle with no reason and BANKSLIP_ENABLED true, which the test expects to
        // map to InvoicePaymentEnabled with bank slip on.
        val toggleApi = FakeToggleApi(
            listOf(
                ToggleResponse(
                    "INVOICE_PAYMENT", true, null,
                    mapOf(
                        "AUTOMATIC_DEBIT_ENABLED" to true, "BANKSLIP_ENABLED" to true, "QRCODE_PIX_ENABLED" to false,
                        "INVOICE_IS_DUE_TODAY" to true, "LONG_OVERDUE" to false
                    )
                )
            )
        )
        // No load method is called: the test expects the view model to start fetching when it is
        // built.
        val viewModel = inputViewModel(FakeInputApi { paymentInfo() }, toggleApi)
        idle()

        // remoteData pairs the fetched payment info (first) with the toggle data (second). A
        // failed load would give a different state class and fail this cast.
        val state = viewModel.state.value as PaymentInputViewState.OnSuccess
        assertEquals(500.0, state.remoteData.first.currentBalance, 0.0)
        val toggle = state.remoteData.second.state as InvoicePaymentEnabled
        assertTrue(toggle.isBankSlipEnabled)
        // The toggle request must carry exactly one parameter, keyed "ids".
        assertEquals(listOf("ids"), toggleApi.asked?.keys?.toList())
        // An invoice closed today with automatic debit allowed warns before paying.
        assertTrue(viewModel.isInvoicePaymentAvailable(toggle, state.remoteData.first))
    }

    @Test
    fun `a lost connection or another failure shows its own error state`() {
        // A disabled toggle with reason "OFF". Here the invoice call fails before the toggle's
        // content matters.
        val toggles = FakeToggleApi(listOf(ToggleResponse("INVOICE_PAYMENT", false, "OFF", null)))
        // An IOException from the API is expected to become OnNetworkError, while any other
        // exception (next line) becomes the generic OnError.
        val offline = inputViewModel(FakeInputApi { throw IOException("no route") }, toggles)
        val failing = inputViewModel(FakeInputApi { throw IllegalStateException("bad answer") }, toggles)
        // One idle runs the loads of both view models, since each was launched when it was built.
        idle()

        assertEquals(PaymentInputViewState.OnNetworkError, offline.state.value)
        assertEquals(PaymentInputViewState.OnError, failing.state.value)
    }

    @Test
    fun `the amount is compared with the invoice total and its minimum`() {
        // The comparison methods take the info as an argument, so the empty toggle list and the
        // loaded state don't affect them.
        val viewModel = inputViewModel(FakeInputApi { paymentInfo() }, FakeToggleApi(emptyList()))
        val info = paymentInfo()

        // Against the total of 500: 600 is above it and 100 below.
        assertEquals("GREATER_THAN_TOTAL", viewModel.compareToTotal(600.0, info))
        assertEquals("LESSER_THAN_TOTAL", viewModel.compareToTotal(100.0, info))
        // Against the minimum of 75: 50 is below it, while exactly 75 is not.
        assertTrue(viewModel.isBelowMinimumPayment(50.0, info))
        assertEquals(false, viewModel.isBelowMinimumPayment(75.0, info))
    }

    @Test
    fun `choosing bank slip or Pix issues it for the amount and hands on the server's answer`() {
        // Both start at 0.0, so a request that never reaches its fake fails the 120.0 checks
        // below.
        var bankSlipAmount = 0.0
        var pixAmount = 0.0
        // payInvoice is a plain function while createPixCode below is suspend, so the two remote
        // sources call their APIs differently.
        val paymentApi = object : PaymentApi {
            override fun payInvoice(request: PaymentBankSlipRequest): PaymentBankSlipResponse {
                bankSlipAmount = request.amount
                // Echoes the requested amount back, so the response's amount matches what the view
                // model sent.
                return PaymentBankSlipResponse(request.amount, "34191.79001 01043.510047", "Fatura", "2026-12-20")
            }
        }
        val pixApi = object : PaymentPixCodeApi {
            override suspend fun createPixCode(request: PaymentPixCodeRequest): PaymentPixCodeResponse {
                pixAmount = request.amount
                // The Pix response carries its amount as formatted text; the test checks that it
                // reaches the view state unchanged.
                return PaymentPixCodeResponse(request.amount, "R$ 120,00", "loc", "00020126pix", "2026-12-15T10:00")
            }
        }
        // One repository serves both use cases, each through its own remote source.
        val repository = PaymentRepositoryImpl(PaymentRemoteSourceImpl(paymentApi), PixCodeRemoteSourceImpl(pixApi))
        val viewModel = PaymentChooseMethodViewModel(
            GetBankSlip(repository, Dispatchers.Unconfined),
            GetPixCode(repository, Dispatchers.Unconfined)
        )

        // Both requests are launched before one idle() runs them, so they don't depend on each
        // other's result.
        viewModel.fetchBankSlip(120.0)
        viewModel.fetchPixCode(120.0)
        idle()

        assertEquals(120.0, bankSlipAmount, 0.0)
        assertEquals(120.0, pixAmount, 0.0)
        val bankSlip = viewModel.bankSlipState.value as PaymentBankSlipViewState.OnSuccess
        assertEquals("34191.79001 01043.510047", bankSlip.bankSlipResponse.bankSlip)
        // pixCodeResponse is nullable, hence the safe calls in the checks.
        val pix = (viewModel.pixCodeState.value as PaymentPixCodeViewState.OnSuccess).pixCodeResponse
        assertEquals("00020126pix", pix?.pixCode)
        assertEquals("R$ 120,00", pix?.amount)
    }
}
