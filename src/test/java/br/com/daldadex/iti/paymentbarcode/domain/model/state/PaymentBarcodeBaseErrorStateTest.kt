/*
 * Checks how `PaymentBarcodeBaseErrorState.fromError` turns a failure into a state. It takes the
 * `error_code` in an HTTP error body and a fallback state that names the family of states to
 * choose from. A known code picks that family's state and carries the body's texts and flags,
 * while CLOCK_ERROR gives the shared ClockError. An unknown code gives the fallback with the
 * body's title, and a network exception gives the family's NetworkError.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.exception.BackendException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentBarcodeBaseErrorStateTest {

    /**
     * Builds a synthetic 422 OkHttp response with a JSON error body and wraps it as a
     * BackendException, the shape `fromError` parses.
     */
    private fun httpError(body: String): BackendException {
        val raw = Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(422).message("error").build()
        val errorBody = body.toResponseBody("application/json".toMediaType())
        // The same body is passed both inside the BackendResponse and as the separate error-body
        // argument.
        return BackendException.httpError(BackendResponse<Any>(raw, null, errorBody), errorBody)
    }

    @Test
    fun backendCodeSelectsTheStateOfTheFallbacksFamilyWithTheBackendTexts() {
        val state = PaymentBarcodeBaseErrorState.fromError(
            httpError("""{"error_code":"ALREADY_PAID_ERROR","title":"Boleto pago","primary_action":"home","allow_back":true}"""),
            PaymentBarcodeCommonErrorState.fallback()
        )

        assertTrue(state is PaymentBarcodeCommonErrorState.AlreadyPaidError)
        assertEquals("Boleto pago", state.errorContent().title())
        // `primary_action` and `allow_back` from the body become the state's button action and
        // back permission.
        assertEquals("home", state.errorContent().principalButtonAction())
        assertTrue(state.errorContent().allowBack())
    }

    @Test
    fun clockCodeUnknownCodeAndNetworkFailure() {
        val clock = PaymentBarcodeBaseErrorState.fromError(
            httpError("""{"error_code":"CLOCK_ERROR"}"""), PaymentBarcodeConfirmScheduleErrorState.fallback()
        )
        val unknown = PaymentBarcodeBaseErrorState.fromError(
            httpError("""{"error_code":"XYZ","title":"Falhou"}"""), PaymentBarcodeConfirmScheduleErrorState.fallback()
        )
        val network = PaymentBarcodeBaseErrorState.fromError(
            UnknownHostException(), PaymentBarcodeConfirmScheduleErrorState.fallback()
        )

        // CLOCK_ERROR maps to the shared ClockError even when the fallback belongs to the schedule
        // family.
        assertTrue(clock is PaymentBarcodeBaseErrorState.ClockError)
        assertTrue(unknown is PaymentBarcodeConfirmScheduleErrorState.ScheduleError)
        // An unknown code "XYZ" keeps the fallback's ScheduleError but uses the body's title.
        assertEquals("Falhou", unknown.errorContent().title())
        assertTrue(network is PaymentBarcodeConfirmScheduleErrorState.NetworkError)
        // UnknownHostException, which has no body, gives the family's NetworkError, and that state
        // does not allow going back.
        assertFalse(network.errorContent().allowBack())
    }
}
