/*
 * Drives the payment confirmation use cases against the local test server, mostly building them
 * through TransferValidationModule's provider methods. Each test queues canned JSON with answer
 * before calling. It then checks the body or path that was sent by reading the server's recorded
 * requests with takeRequest. The effectuate error cases instead wrap the Retrofit TransactionApi
 * and override performPayment to throw, so the repository's error mapping runs without any HTTP.
 * The geolocation case uses Robolectric shadows for the location manager and for permissions.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO
import com.daldadex.iti.data.models.SourceHolderDTO as SessionSourceHolderDTO
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidate
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructions
import com.daldadex.iti.flows.paymentconfirmation.data.PerformPaymentRepository
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionApi
import com.daldadex.iti.flows.paymentconfirmation.data.models.LimitsValidateRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.Payment
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.QrCodePix
import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The confirmation's server calls as the Dagger module wires them: simulate, then effectuate, the
 * Pix QR code sale, the limit check and the QR code instructions, and the payer's position.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationUseCasesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * queued replies don't carry over between tests.
     */
    private val testServer = PaymentConfirmationTestServer()
    private val module = TransferValidationModule()
    private val gson = Gson()
    /**
     * This is a getter, so each read builds a fresh Retrofit client against the same server.
     */
    private val api get() = testServer.apiBuilder.createService(TransactionApi::class)

    /**
     * Stops the server after each test so that its port and its thread are released.
     */
    @After
    fun tearDown() = testServer.shutdown()

    /**
     * A minimal simulation request. The tests check only the amount 42.5 and the orderId order-9
     * in what is sent; the other fields are empty DTOs or null.
     */
    private fun simulateRequest() = SimulatePaymentRequest(
        endToEndId = null, transactionType = "PIX", amount = 42.5, sourceHolder = SourceHolderDTO(),
        destinationHolder = DestinationHolderDTO(), paymentDetails = PaymentDetailsDTO(), entryMode = "MANUAL",
        latitude = null, longitude = null, shouldSaveDestinationHolder = false, codeData = null,
        installment = null, scheduledDate = null, payment = Payment(orderId = "order-9")
    )

    @Test
    fun `a simulated payment is sent, then effectuated into the server's receipt`() = runBlocking {
        // Two replies are queued in call order: the empty object answers the simulation, and the
        // second reply answers effectuate and supplies the receipt fields.
        testServer.answer(200, "{}")
        testServer.answer(200, """{"authorization_id":"auth-1","amount":42.5,"end_to_end_id":"E2E"}""")
        // Both use cases come from the module's provider methods, not from direct constructors, so
        // the module's wiring is what gets tested.
        val simulate = module.provideSimulatePaymentUseCase(module.provideSimulatePaymentRepository(testServer.apiBuilder))
        val perform = module.providePerformPaymentUseCase(module.providePerformPaymentRepository(testServer.apiBuilder, gson))

        assertTrue(simulate.simulatePayment(simulateRequest()) is Either.Right)
        // takeRequest returns requests in arrival order, so this is the simulation's body. The
        // amount and the nested payment.orderId are read from the raw JSON.
        val sent = JsonParser.parseString(testServer.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals(42.5, sent["amount"].asDouble, 0.0)
        assertEquals("order-9", sent["payment"].asJsonObject["orderId"].asString)

        // performPayment takes no arguments, so the receipt values can only come from the queued
        // reply, read from its authorization_id and end_to_end_id keys.
        val receipt = (perform.performPayment() as Either.Right).value
        assertEquals("auth-1", receipt.authorizationId)
        assertEquals("E2E", receipt.endToEndId)
        // The second recorded request must be the one sent to the effectuate path.
        assertEquals("/transactions/effectuate", testServer.server.takeRequest().path)
    }

    @Test
    fun `a refused simulation comes back as its error`() = runBlocking {
        // A 500 reply. The simulation must return a Left holding a TransactionResult.Error rather
        // than throw.
        testServer.answer(500, "{}")
        val simulate = module.provideSimulatePaymentUseCase(module.provideSimulatePaymentRepository(testServer.apiBuilder))

        val result = simulate.simulatePayment(simulateRequest())

        assertTrue((result as Either.Left).value is TransactionResult.Error)
    }

    /**
     * Delegates every TransactionApi method to the Retrofit client except performPayment, which
     * throws the given exception. This reaches the repository's failure handling without using the
     * server.
     */
    private fun performingApi(error: Exception) = object : TransactionApi by api {
        override suspend fun performPayment(): PerformTransactionResponse = throw error
    }

    @Test
    fun `an effectuate refusal's code picks its state, anything else is a generic error`() = runBlocking {
        // The code field in the error body selects the state: an error carrying WRUL0400 must come
        // back as TedOffTime.
        val refused = PerformPaymentUseCase(
            PerformPaymentRepository(performingApi(backendError("""{"codigo":"WRUL0400"}""")), gson, DefaultDispatcherProvider())
        )
        assertEquals(Either.Left(PerformTransactionState.TedOffTime), refused.performPayment())

        // A code the repository does not recognise falls back to GenericError.
        val unknown = PerformPaymentUseCase(
            PerformPaymentRepository(performingApi(backendError("""{"codigo":"NOPE"}""")), gson, DefaultDispatcherProvider())
        )
        assertEquals(Either.Left(PerformTransactionState.GenericError), unknown.performPayment())

        // An exception that is not a backend error at all also becomes GenericError.
        val offline = PerformPaymentUseCase(
            PerformPaymentRepository(performingApi(IllegalStateException("offline")), gson, DefaultDispatcherProvider())
        )
        assertEquals(Either.Left(PerformTransactionState.GenericError), offline.performPayment())
    }

    @Test
    fun `a Pix QR code sale sends its EMV and amount`() = runBlocking {
        testServer.answer(200, """{"status":"ok"}""")
        // Only Right is checked on the result; the assertions below are about the request body
        // that reaches the server.
        val sale = module.provideSendPaymentQrCodePixUseCase(module.provideSalePixRepository(testServer.apiBuilder))

        val result = sale.sendPaymentQrCodePix("000201emv", 12.0)

        assertTrue(result is Either.Right)
        val body = JsonParser.parseString(testServer.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("000201emv", body["emv"].asString)
        assertEquals(12.0, body["amount"].asDouble, 0.0)
    }

    @Test
    fun `the limit check reads the single limit, and a refusal without a code is unknown`() = runBlocking {
        // Built straight from its constructors with the api getter rather than through the module.
        val useCase = FetchLimitsValidateUseCase(FetchLimitsValidate(api, DefaultDispatcherProvider()))
        // Queued in order: the first reply answers the dated request, and the 500 answers the
        // second, undated one.
        testServer.answer(200, """{"has_single_limit":true}""")
        testServer.answer(500, "{}")

        val available = useCase.execute(LimitsValidateRequest(scheduleDate = "2026-12-20"))
        assertEquals(true, (available as Either.Right<LimitsValidateResponse>).value.hasSingleLimit)
        // The schedule date travels as the schedule_date query parameter, not in a request body.
        assertEquals("/transactions/limits/validate?schedule_date=2026-12-20", testServer.server.takeRequest().path)

        // A 500 with an empty body, and so no error code, maps to Failure.Unknown.
        assertEquals(Failure.Unknown, (useCase.execute(LimitsValidateRequest()) as Either.Left).value)
    }

    @Test
    fun `a Pix QR code's instructions become the Pix transfer to confirm`() = runBlocking {
        testServer.answer(200, """{"end_to_end_id":"E2E-7","qrcode_emv":"000201"}""")
        // A fixed mapper, so the test checks only that the server's end_to_end_id passes through
        // the mapper into the transfer's paymentDTO. The amount 9.0 comes from this mapper, not
        // from the server.
        val mapper = object : Mapper<PixQrCodeResponse, PaymentDTO> {
            override fun map(input: PixQrCodeResponse) = PaymentDTO(id = input.endToEndID, amount = 9.0)
        }
        val useCase = FetchPixQrCodeInstructionsUseCase(FetchPixQrCodeInstructions(api, DefaultDispatcherProvider()), mapper)

        // The source holder has an empty bank account, the QR code is 000201, and the third
        // argument is null.
        val transfer = (useCase.execute(PixQrCodeRequest(SessionSourceHolderDTO(bankAccountDTO = BankAccountDTO()), QrCodePix("000201"), null)) as Either.Right).value

        assertEquals("E2E-7", transfer.paymentDTO.id)
        assertEquals(9.0, transfer.paymentDTO.amount!!, 0.0)
    }

    @Test
    fun `the payer's position is the last GPS fix, and unknown without a location permission`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The use case is invoked with the context and returns latitude and longitude as an array
        // of nullable doubles.
        val getGeolocation = module.provideGetPaymentGeolocationUseCase(module.provideGeolocationRepository())
        val locationManager = context.getSystemService(LocationManager::class.java)
        // The GPS fix exists before any permission is granted, so the first call's nulls can only
        // come from the permission check, not from a missing fix.
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -23.5; longitude = -46.6 }
        )

        assertArrayEquals(arrayOf<Double?>(null, null), getGeolocation(context))

        // Granting only coarse location is enough for the use case to return the GPS provider's
        // last known fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertArrayEquals(arrayOf<Double?>(-23.5, -46.6), getGeolocation(context))
    }
}
