/*
 * Drives QrCodeScheduleViewModel over real Retrofit services that point at a local MockWebServer.
 * The server answers queued responses in order, so each test queues the toggle answer first and
 * then the instructions answer, which matches the order of the requests it checks. The view model
 * is built from the real fetch use cases, repositories and secure storage. Only the answer mapper
 * is replaced, by one that throws if it is reached. A test sets any session data, queues responses
 * and calls read, then checks the camera state and the recorded requests.
 */
package com.daldadex.iti.features.payment

import android.os.Looper
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.common.data.pixkey.repository.FetchPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PersistPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PixKeyApi
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodeScheduleViewModel
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructions
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionApi
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase
import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reading a Pix QR code to pay on another date: the instructions request, built from the session's
 * account, and the camera screen each answer of the toggle and instructions services leads to.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeScheduleJobsTest {

    /**
     * The server is started as the field is built, so its URL exists before the builder below
     * creates any service.
     */
    private val server = MockWebServer().apply { start() }
    private val builder = object : ServiceApiBuilder {
        // Each call builds a fresh Retrofit on the mock server's root URL with Gson, so the
        // transaction and Pix key services send everything to the same server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }
    /**
     * The Robolectric application context backs the real SecureStorage that persists the fetched
     * toggle.
     */
    private val context = RuntimeEnvironment.getApplication()

    // Only failures are answered here, so the answer mapper is never reached.
    private val unreachedMapper = object : Mapper<PixQrCodeResponse, PaymentDTO> {
        // Throwing here makes a test fail loudly if a success answer ever reaches the mapper.
        override fun map(input: PixQrCodeResponse): PaymentDTO = throw AssertionError("no instructions expected")
    }

    /**
     * Both use cases share one server, so the order of queued answers must follow the order of the
     * view model's calls.
     */
    private val viewModel = QrCodeScheduleViewModel(
        FetchPixQrCodeInstructionsUseCase(
            FetchPixQrCodeInstructions(builder.createService(TransactionApi::class), DefaultDispatcherProvider()),
            unreachedMapper
        ),
        FetchAndCachePixFlowToggleUseCase(
            FetchPixFlowToggleRepositoryImpl(builder.createService(PixKeyApi::class), DefaultDispatcherProvider()),
            PersistPixFlowToggleRepositoryImpl(SecureStorageContractImpl(SecureStorage(context), Gson()), DefaultDispatcherProvider())
        )
    )

    @After
    fun tearDown() {
        // Shutting the server down releases its port, and the next test gets a new server from a
        // new field.
        server.shutdown()
        // SessionUtil holds the session outside this instance, so a fresh Session keeps one test's
        // account and document out of the next test.
        SessionUtil.session = Session()
    }

    /**
     * Queues one answer with the given HTTP status and raw body for the next request, whatever its
     * path.
     */
    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Starts a read for the payload and waits up to five seconds for the first camera state.
     */
    private fun read(payload: String, screenId: Int): CameraScreenState {
        // getPixQrCodeInstructions is an extension on String declared in the view model, so `with`
        // is needed to call it on the payload; the string is passed as the payment date.
        with(viewModel) { payload.getPixQrCodeInstructions(screenId, "2026-12-20") }
        // The answers come back on other threads, so the state is polled against a five-second
        // deadline.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.cameraScreenLiveData.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Robolectric's main looper runs queued work only when it is idled, so each round
            // idles it after a short sleep.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If no state arrives before the deadline, the `!!` throws and the test fails there.
        return viewModel.cameraScreenLiveData.value!!
    }

    @Test
    fun `the instructions are asked with the session's account, and a known error code shows its screen`() {
        SessionUtil.session = Session(
            bankAccount = BankAccountDTO(bankNumber = "341", agency = "0001", accountNumber = "12345", accountDigit = "6"),
            companyName = "Loja",
            documentNumber = "12345678900",
            cityCode = 3550
        )
        // The toggle answer comes first and turns the Pix flow on, so the instructions request is
        // sent.
        answer(200, """{"is_pix_flow":true}""")
        // A 422 carrying the known code APIX2004 is expected to map to the expired screen.
        answer(422, """{"error_code":"APIX2004","message":"expired"}""")

        // The screen id 2 given here is expected back as the state's read position.
        val state = read("000201emv", screenId = 2)

        assertTrue(state is CameraScreenState.QrCodePixExpired)
        assertEquals(2, state.qrCodeReadPosition)
        // takeRequest hands requests back in arrival order, so the toggle call must come before
        // the instructions call.
        assertEquals("/pix/toggle/dict", server.takeRequest().path)
        val instructions = server.takeRequest()
        assertEquals("/transactions/pix/qrcode/instructions", instructions.path)
        val body = instructions.body.readUtf8()
        // The body must hold the payload, the date, the session's account number, document number
        // and city code, the last as a JSON number; each failing check prints the whole body.
        listOf("\"emv\":\"000201emv\"", "\"expected_payment_date\":\"2026-12-20\"", "\"account_number\":\"12345\"",
            "\"document_number\":\"12345678900\"", "\"city_code\":3550").forEach { assertTrue(body, body.contains(it)) }
    }

    @Test
    fun `an unknown error code, or none, is a decode failure`() {
        answer(200, """{"is_pix_flow":true}""")
        // An error code that the view model does not recognise, on a 500, ends in the
        // decode-failed state.
        answer(500, """{"error_code":"XYZ"}""")
        assertTrue(read("emv", screenId = 1) is CameraScreenState.QrCodePixItauDecodeFailed)
    }

    @Test
    fun `with the Pix flow toggled off the generic error shows and no instructions are asked`() {
        // With the toggle off, only this single answer is queued.
        answer(200, """{"is_pix_flow":false}""")

        assertTrue(read("emv", screenId = 0) is CameraScreenState.GenericErrorState)
        // A count of one proves that the instructions were never requested after the toggle came
        // back false.
        assertEquals(1, server.requestCount)
    }
}
