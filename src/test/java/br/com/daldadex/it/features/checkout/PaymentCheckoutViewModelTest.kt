/*
 * Builds PaymentCheckoutViewModel by hand from TransferValidationModule's providers, all on one
 * PaymentConfirmationTestServer. It checks the two calls a checkout makes: first a simulation,
 * then the effectuation. Answers are queued in call order. awaitOutcome polls until the view model
 * posts either a perform response or an error. tearDown shuts the server down after each test.
 */
package br.com.daldadex.it.features.checkout

import android.os.Looper
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import com.daldadex.iti.flows.paymentconfirmation.PaymentConfirmationTestServer
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's checkout: the payment is simulated, then effectuated, over the payment confirmation's repositories on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class PaymentCheckoutViewModelTest {

    private val testServer = PaymentConfirmationTestServer()
    private val module = TransferValidationModule()
    /**
     * The simulation and perform repositories share the server's apiBuilder, so both calls are
     * recorded in one queue.
     */
    private val viewModel = PaymentCheckoutViewModel_Factory.newInstance(
        module.provideSimulatePaymentUseCase(module.provideSimulatePaymentRepository(testServer.apiBuilder)),
        module.providePerformPaymentUseCase(module.providePerformPaymentRepository(testServer.apiBuilder, Gson())),
        module.provideGetPaymentGeolocationUseCase(module.provideGeolocationRepository())
    )

    @After
    fun tearDown() = testServer.shutdown()

    private fun awaitOutcome() {
        // Polls for up to 5000 ms, idling the main looper every 10 ms so posted values land. If
        // neither value appears in time, the loop ends and the assertions fail instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.performResponse.value == null && viewModel.error.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `the checkout simulates the payment, then effectuates it into the receipt`() {
        testServer.answer(200, "{}")
        // The first answer serves the simulation and the second serves the effectuation, matching
        // request order.
        testServer.answer(200, """{"authorization_id":"auth-1","amount":42.5}""")

        viewModel.checkout(RuntimeEnvironment.getApplication(), PaymentDTO(amount = 42.5, recipientName = "Loja"))
        awaitOutcome()

        // The first recorded request is the simulation; its amount 42.5 and the destination_holder
        // name come from the PaymentDTO.
        val simulated = JsonParser.parseString(testServer.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals(42.5, simulated["amount"].asDouble, 0.0)
        assertEquals("Loja", simulated["destination_holder"].asJsonObject["name"].asString)
        assertEquals("/transactions/effectuate", testServer.server.takeRequest().path)
        assertEquals("auth-1", viewModel.performResponse.value!!.authorizationId)
    }

    @Test
    fun `a refused simulation stops the checkout with its error`() {
        // Only the failing simulation answer is queued.
        testServer.answer(500, "{}")

        viewModel.checkout(RuntimeEnvironment.getApplication(), PaymentDTO(amount = 10.0))
        awaitOutcome()

        // A single request means no effectuation was attempted after the simulation failed.
        assertEquals(1, testServer.server.requestCount)
        assertNull(viewModel.performResponse.value)
        assertEquals(true, viewModel.error.value != null)
    }
}
