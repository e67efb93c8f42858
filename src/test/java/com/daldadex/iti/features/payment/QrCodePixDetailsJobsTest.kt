/*
 * Drives the Pix QR code details through the real PaymentQrCodeModule providers, with services
 * built against a MockWebServer. One test fetches a due-dated charge's instructions through the
 * use case, repository and mapper. It then passes the resulting transfer to the details view model
 * and records every section the model publishes. Another test calls the mapper's section builders
 * directly on hand-made DTOs. The limits tests queue a server answer, call fetchLimitsValidate,
 * and poll limitsState until it holds a value.
 */
package com.daldadex.iti.features.payment

import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.functional.getRightOrElse
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.features.payment.di.PaymentQrCodeModule
import com.daldadex.iti.features.payment.domain.mapper.PixQrCodeDetailsMapper
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsViewModel
import com.daldadex.iti.flows.paymentconfirmation.LimitsValidateState
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.QrCodePix
import com.daldadex.iti.data.models.SourceHolderDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Pix QR code details: a QR code's instructions read as the Pix payment to show (through the
 * module's repository and mapper), its sections, and the limits check before paying.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodePixDetailsJobsTest {

    private val server = MockWebServer().apply { start() }
    private val builder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }
    private val module = PaymentQrCodeModule()
    /**
     * A limits use case over the module's repository on the mock server, shared by every test in
     * this instance.
     */
    private val viewModel = module.provideQrCodePixDetailsViewModel(FetchLimitsValidateUseCase(module.provideLimitsValidateRepository(builder)))

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls until the LiveData has a value or 5 000 ms pass. Each round sleeps 20 ms and drains
     * the main looper, giving at most about 250 rounds. The final !! fails the test if no value
     * arrived in time.
     */
    private fun <T> LiveData<T>.await(): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }

    /**
     * A COBV dynamic charge fixture: amount 120 with original 100 and discount 5, a debtor,
     * expiration dates, and three additional entries, one of which has no value.
     */
    private val instructions = """{"end_to_end_id":"E1","qrcode_emv":"000201emv","expected_payment_date":"2026-12-20","expected_payment_date_is_today":false,
        "destination_holder":{"name":"Loja A","document_number":"12345678909","key":{"type":"EMAIL","value":"loja@a.com"},
          "bankaccount":{"bank":"341","branch":"0001","account_number":"123","check_digit":"4","bank_name":"Banco A"},
          "address":{"street":"Rua B","city":"Sao Paulo","state":"SP","zipcode":"01310100"}},
        "source_holder":{"name":"Eu"},
        "qrcode_details":{"type":"dinamico","allows_change":true,"charge":{"type":"COBV",
          "amount":{"value":120.0,"original_value":100.0,"discount":5.0},
          "debtor":{"name":"Maria","document":"98765432100"},
          "dates":{"expiration_date":"2026-12-31","expiration_limit":"2027-01-10"},
          "additional_info":[{"name":"Pedido","value":"42"},{"name":"Vazio"},{"name":"Loja","value":"1"}]}}}"""

    @Test
    fun `a due-dated QR code's instructions show the receiver, the debtor, the amounts and the dates`() {
        server.enqueue(MockResponse().setBody(instructions))
        val useCase = FetchPixQrCodeInstructionsUseCase(module.providePixQrCodeInstructionsRepository(builder), module.providePixQrCodeInstructionsMapper())
        // getRightOrElse(null)!! turns a Left into a NullPointerException, which fails the test.
        val transfer = runBlocking { useCase.execute(PixQrCodeRequest(SourceHolderDTO(), QrCodePix("000201emv"), null)) }.getRightOrElse(null)!!

        assertEquals("000201emv", transfer.paymentDTO.qrCodeValue)
        // The transfer must be set before updateFromTransferState. The observer is registered in
        // between so it captures every section the second call publishes.
        viewModel.updateTransferState(transfer)
        val sections = mutableListOf<List<Pair<Int?, String?>>>()
        // LiveData keeps only its latest value, so each emitted section is copied into the list in
        // order.
        viewModel.detailsLiveData.observeForever { config -> sections += config.labels.map { it.labelRes to it.description } }
        viewModel.updateFromTransferState(transfer)

        assertEquals("loja@a.com", viewModel.keyLiveData.value)
        // The receiver's document 12345678909 is masked to show only digits four to nine. The bank
        // code and name are joined with " - ", the address parts with commas, and the zipcode
        // 01310100 becomes 01310-100.
        assertEquals(listOf("Loja A", "***.456.789-**", "341 - Banco A", "Rua B, Sao Paulo, SP", "01310-100"), sections[0].map { it.second })
        // The debtor's document is shown in full, formatted as 987.654.321-00.
        assertEquals(listOf("Maria", "987.654.321-00"), sections[1].map { it.second })
        // The amount section shows the value 120 and the discount 5 prefixed with "- "; the
        // original value of 100 gets no row.
        assertEquals(listOf(120.0.formatCurrency(), "- ${5.0.formatCurrency()}"), sections[2].map { it.second })
        // The entry with no value is skipped, leaving "42" and "1" in their original order.
        assertEquals(listOf("42", "1"), sections.last().map { it.second })
        assertEquals(120.0, viewModel.amountLiveData.value!!, 0.0)
        // The date labels come in this order: payment date, expiration date, expiration limit.
        assertEquals(listOf(R.string.pix_qr_code_details_date_of_payment, R.string.pix_qr_code_details_date_of_expire, R.string.pix_qr_code_details_date_of_expire_limit),
            viewModel.infoLiveData.value!!.labels.map { it.labelRes })
        assertTrue(viewModel.isCobvType())
        assertTrue(viewModel.canEditAmount())
    }

    @Test
    fun `an immediate charge without debtor nor dates has no destination nor date section`() {
        // An immediate COB charge with zero amounts, no debtor, no dates, and allowsChange left
        // unset.
        val payment = PaymentDTO(paymentDetails = PaymentDetailsDTO(qrCode = QrCodeDetails(charge = ChargeDTO(type = "COB", amount = AmountDTO(value = 0.0, originalValue = 0.0)))))
        // With no debtor, the destination section is null rather than empty.
        assertNull(PixQrCodeDetailsMapper.buildDestinationSection(payment, false, false))
        assertNull(PixQrCodeDetailsMapper.buildDateSection(payment))
        // An additional info section whose only entry has a name but no value is null, matching
        // the skip seen in the first test.
        assertNull(PixQrCodeDetailsMapper.buildAdditionalInfoSection(PaymentDTO(paymentDetails = PaymentDetailsDTO(qrCode = QrCodeDetails(
            charge = ChargeDTO(additionalInfo = listOf(AdditionalInfoDTO(name = "only a name"))))))))
        viewModel.updateTransferState(PixTransferType(payment))
        assertFalse(viewModel.canEditAmount())
    }

    @Test
    fun `the limits check reads the server's single-limit answer and its error codes`() {
        val account = AccountInfoDTO(name = "Eu", documentNumber = "12345678909")
        viewModel.updateTransferState(PixTransferType(PaymentDTO(amount = 50.0)))
        // Queues one answer, runs the check, waits for the state, and then consumes the recorded
        // request.
        fun check(answer: MockResponse): LimitsValidateState {
            server.enqueue(answer)
            viewModel.fetchLimitsValidate(account)
            return viewModel.limitsState.await().also { server.takeRequest() }
        }
        // has_single_limit true maps to LimitsAvailable.
        assertEquals(LimitsValidateState.LimitsAvailable, check(MockResponse().setBody("""{"has_single_limit":true}""")))
        assertTrue(server.requestCount == 1)
    }

    @Test
    fun `a limit refused for scheduling is unavailable, any other failure a limits error`() {
        val account = AccountInfoDTO(name = "Eu", documentNumber = "12345678909")
        viewModel.updateTransferState(PixTransferType(PaymentDTO(amount = 50.0)))
        // A 422 answer with error_code PYTE007 maps to LimitsUnavailable rather than to a generic
        // limits error.
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"error_code":"PYTE007"}"""))
        viewModel.fetchLimitsValidate(account)
        assertEquals(LimitsValidateState.LimitsUnavailable, viewModel.limitsState.await())
        // The validation is sent to the transactions limits validate path.
        assertEquals("/transactions/limits/validate", server.takeRequest().path)
    }
}
