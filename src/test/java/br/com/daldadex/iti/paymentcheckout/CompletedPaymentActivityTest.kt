/*
 * Drives the receipt screen under Robolectric. Each test builds a
 * PerformPaymentCredentialsSuccess, turns it into an intent through the feature's own routes,
 * starts CompletedPaymentActivity and collects the text of every TextView in its window. The
 * shared PaymentCheckoutTestFeature records host routes and analytics as strings, so each
 * assertion checks what the screen shows together with what it routed or tracked. The feature is a
 * field, so its init has run before any test starts the activity.
 */
package br.com.daldadex.iti.paymentcheckout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccountCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolderCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetailsPerformPayment
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.presentation.completion.CompletedPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompletedPaymentActivityTest {

    /**
     * A new instance is built for each test. Its init wires the checkout to recording routes and
     * analytics, and tearDown shuts down its mock server.
     */
    private val feature = PaymentCheckoutTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Receipt data in which only the schedule date and the bank name vary. The tests expect the
     * amount 25.0 to render as R$ 25,00 and the creationDate 2030-01-02 to render as 02 jan 2030
     * at 00:00.
     */
    private fun success(scheduledDate: String? = null, bankName: String? = null) = PerformPaymentCredentialsSuccess(
        amount = 25.0,
        creationDate = "2030-01-02",
        scheduledDate = scheduledDate,
        entryMode = "DIGI_PIX_KEY",
        paymentDetails = PaymentDetailsPerformPayment(type = "CASH"),
        destinationHolder = DestinationHolderCredentialsSuccess(
            name = "Ana",
            bankAccount = BankAccountCredentialsSuccess(bankName = bankName),
            key = PixKey(PixKey.KeyType.EMAIL, "ana@iti.com")
        )
    )

    private fun start(success: PerformPaymentCredentialsSuccess): CompletedPaymentActivity {
        // The activity reads the success from the intent that createReceiptIntent builds, not from
        // a hand-made intent.
        val intent = PaymentCheckoutFeature.createRoutes().createReceiptIntent(RuntimeEnvironment.getApplication(), success)
        // setup() takes the activity through create, start and resume. idle() then drains the main
        // looper, so posted work such as tracking has run before the assertions.
        return Robolectric.buildActivity(CompletedPaymentActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Depth-first walk that returns every TextView under a view, visiting children in index order.
     * A view that is neither a TextView nor a ViewGroup adds nothing. Buttons extend TextView, so
     * their labels are collected too.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `the receipt shows the completed Pix with its receiver and key, and sharing it opens the host's sharing`() {
        val activity = start(success())
        val texts = activity.window.decorView.texts().map { it.text.toString() }
        assertTrue(texts.contains("R$ 25,00"))
        assertTrue(texts.contains("02 jan 2030 at 00:00"))
        assertTrue(texts.contains("Ana"))
        assertTrue(texts.contains("ana@iti.com"))
        // Exactly one screen event is recorded, written as screen, its name and its params joined
        // by slashes.
        assertEquals(listOf("screen/PagamentoFeito/PagarPessoas"), feature.events)

        // The click goes to the parent of the Share receipt label, so the clickable element is
        // expected to be the container around that text. first throws if no TextView has this
        // text, and the cast fails if the parent is not a View.
        activity.window.decorView.texts().first { it.text == "Share receipt" }.let { it.parent as View }.performClick()
        idle()
        // Sharing must reach shareReceiptScreen on the host routes, which is recorded as share. It
        // must also add a tracked event after the screen event.
        assertEquals(listOf("share"), feature.routes)
        assertEquals("CompartilharComprovante/PagamentoFeito/PagarPessoas", feature.events.last())
    }

    @Test
    fun `a scheduled payment shows the scheduled title and its date`() {
        // The schedule date is given as an ISO date-time. The assertions expect it shown day-first
        // as 05/03/2030 under Scheduled date, with the scheduled screen name in the tracked event.
        val activity = start(success(scheduledDate = "2030-03-05T10:00:00"))
        val texts = activity.window.decorView.texts().map { it.text.toString() }

        assertTrue(texts.contains("Scheduled date"))
        assertTrue(texts.contains("05/03/2030"))
        assertEquals(listOf("screen/AgendamentoFeito/PagarPessoas"), feature.events)
    }

    @Test
    fun `a receiver's bank name stops the receipt at the hidden name delimiters of its normalizer`() {
        val activity = start(success(bankName = "banco do povo"))

        // With a bank name set, the assertions expect no Receiver label on screen and no tracked
        // event at all.
        assertTrue(activity.window.decorView.texts().none { it.text == "Receiver" })
        assertEquals(emptyList<String>(), feature.events)
    }
}
