/*
 * Starts PaymentMethodsActivity with a PIX payment of 40.0 on the app's test graph and follows it
 * to the payment error screen. The validation request throws inside CharonRequestInterceptor
 * before anything is sent, and the activity then starts PaymentErrorActivity. The test builds that
 * error activity from the captured intent and checks that its main button finishes it with result
 * code 33. Session state set in start is reset in tearDown, because SessionUtil is shared between
 * tests.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionApi
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentErrorActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsScreenTest {

    /**
     * Lazy, so the graph is created when start first needs it. tearDown also reads it, which
     * creates it if the test never did.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() {
        // Resets the shared session user and feature flags so the next test starts from an empty
        // session.
        SessionUtil.user = SessionUser()
        SessionUtil.features.clear()
        graph.shutdown()
    }

    private fun start(): PaymentMethodsActivity {
        // Set before the activity is built, so the user is already in the session when onCreate
        // runs.
        SessionUtil.user = SessionUser(name = "Ana", document = "12345678909")
        val payment = PaymentDTO(transactionType = PaymentTransactionType.PIX, amount = 40.0, id = "payment-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity::class.java)
            .putExtra(PaymentMethodsViewModel.EXTRA_PAYMENT_DTO, payment)
        // onGraph attaches the controller to the test graph, and Robolectric's setup takes the
        // activity through create, start and resume.
        return graph.onGraph(Robolectric.buildActivity(PaymentMethodsActivity::class.java, intent)).setup().get()
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 20 ms, which is about four
     * seconds in all. It returns quietly on timeout, so callers must assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun `the screen's validation stops at Charon's hidden path segment before sending, so the payment error screen opens, whose main button closes the payment flow`() {
        val screen = start()
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first one seen is
        // saved in opened.
        waitFor { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(PaymentErrorActivity::class.java.name, opened?.component?.className)
        // Zero requests proves that the failure happened before anything reached the server.
        assertEquals(0, graph.server.requestCount)
        // Repeats the validation request directly through Tetris's builder to catch the same
        // failure and look for the interceptor in its stack trace.
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Tetris.apiBuilder.createService(TransactionApi::class).fetchTransactionPaymentInfo(TransactionPaymentRequest(), "PIX").blockingGet()
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith("CharonRequestInterceptor") })

        // The error screen is built from the intent the payment screen started, so it gets the
        // extras that screen put in.
        val error = Robolectric.buildActivity(PaymentErrorActivity::class.java, opened).setup().get()
        assertEquals(error.getString(R.string.payment_error_title), error.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.tvGenericErrorTitle).text)
        error.findViewById<View>(br.com.daldadex.iti.sdk.customviews.R.id.btGenericErrorPrincipal).performClick()

        // Clicking the main button must set result code 33 and finish the error activity.
        assertEquals(33, shadowOf(error).resultCode)
        assertTrue(error.isFinishing)
    }
}
