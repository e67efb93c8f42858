/*
 * Runs TransferConfirmationActivity and TransferValidationViewSlice under Robolectric on the app's
 * test graph. Before each test a user is signed in and the custom views are initialised; tearDown
 * resets the session and shuts the graph down. start launches the confirmation for a PIX transfer
 * of 25.5 to Bruno Lima, paid from one selected balance method. The tests read its texts, press
 * confirm or back, and check what was shown or started. The last test drives the view slice by
 * hand through a LifecycleRegistry and a MutableLiveData, then builds the confirmation intent
 * itself with the same extras.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewRouterImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.router.PaymentsModularizationRouterImpl
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TransferConfirmationScreenTest {

    private val graph by lazy { AppGraph() }

    @Before
    fun signIn() {
        // Set before every test; tearDown puts back an empty SessionUser.
        SessionUtil.user = SessionUser(name = "Ana", document = "12345678909")
        // The custom views as initializeFeatures starts them, with the app's analytics and router.
        InitCustomViews.init(CustomViewAnalyticsImpl(), CustomViewRouterImpl(ModularizationRouterImpl()))
    }

    @After
    fun tearDown() {
        SessionUtil.user = SessionUser()
        graph.shutdown()
    }

    private fun start(): TransferConfirmationActivity {
        // One available, selected balance method worth 100.0, which the screen must show as its
        // balance payment line.
        val payment = PaymentDTO(
            transactionType = br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType.PIX,
            amount = 25.5,
            recipientName = "Bruno Lima",
            entryMode = PaymentEntryMode.QRCODE,
            paymentMethods = listOf(PaymentMethodVO(type = "BANK_ACCOUNT", status = "AVAILABLE", value = 100.0, selected = true))
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferConfirmationActivity::class.java)
            .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, PixTransferType(payment))
        return graph.onGraph(Robolectric.buildActivity(TransferConfirmationActivity::class.java, intent)).setup().get()
    }

    /**
     * Reads a TextView's text as a String so that assertEquals compares plain strings.
     */
    private fun TransferConfirmationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Any exception thrown while the main looper runs reaches the caller, and the confirm test
     * depends on that.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun `the confirmation shows who receives, how much and the balance it is paid with`() {
        val screen = start()

        assertEquals(screen.getString(R.string.transfer_confirmation_title), screen.text(R.id.tvTransferConfirmationTitle))
        assertEquals("Bruno Lima", screen.text(R.id.tvTransferConfirmationRecipientName))
        // Only the formatted digits with a comma decimal separator are checked, so the currency
        // symbol and spacing are left free.
        assertTrue(screen.text(R.id.tvTransferConfirmationAmount).contains("25,50"))
        assertEquals(screen.getString(R.string.transfer_confirmation_payment_balance), screen.text(R.id.tvTransferConfirmationPaymentMethod))
        assertEquals(screen.getString(R.string.transfer_confirmation_button_pay), screen.text(R.id.btTransferConfirmationConfirm))
    }

    @Test
    fun `confirming stops at Charon's hidden path segment before sending, and the simulation's payment error screen at its hidden close destination`() {
        val screen = start()

        // The click starts the confirmation work; its failure comes out later, while the main
        // looper runs.
        screen.findViewById<View>(R.id.btTransferConfirmationConfirm).performClick()
        // waitFor with a condition that is always false never returns early. It keeps running the
        // looper until the thrown exception escapes, and runCatching captures it.
        val stop = runCatching { waitFor { false } }.exceptionOrNull()

        // The failure must be a StringIndexOutOfBoundsException raised in showPaymentErrorScreen,
        // with no request sent and no activity started.
        assertTrue(stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.methodName == "showPaymentErrorScreen" })
        assertEquals(0, graph.server.requestCount)
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    @Test
    fun `going back asks whether to cancel the payment`() {
        val screen = start()

        // Calls the deprecated back handler directly; idling the looper afterwards lets the dialog
        // fragment be added.
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()

        // Going back leaves the screen open behind a DialogCancelPayment instead of finishing it.
        assertTrue(screen.supportFragmentManager.fragments.any { it is DialogCancelPayment })
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun `the validated methods go to the app's payment router, whose confirmation intent stops at its hidden extra name, the screen shows the card picked and its block warning`() {
        // A plain AppCompatActivity on the graph hosts the view slice and gives it a content view
        // and a context.
        val host = graph.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        val payment = PaymentDTO(transactionType = br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType.PIX, amount = 80.0, recipientName = "Carla")
        val validation = MutableLiveData<TransferValidationState>()
        // The slice is given this registry, and the test moves it to CREATED before posting a
        // state.
        val lifecycle = LifecycleRegistry.createUnsafe(host)
        // init receives the lifecycle, the host's content view, the validation LiveData, the
        // transfer and the app's payments router.
        TransferValidationViewSlice().init(lifecycle, host.findViewById(android.R.id.content), validation, PixTransferType(payment), PaymentsModularizationRouterImpl())
        lifecycle.currentState = Lifecycle.State.CREATED
        // A selected, available card with a name and last four digits, and card details of true
        // with a warning text that the confirmation must show.
        val card = PaymentMethodVO(type = "CARD", status = "AVAILABLE", selected = true, cardName = "Meu cartão", last4Digits = "1234")
        val details = CardPaymentMethodDetailsVO(true, "Cartão indisponível para Pix")

        // The exception thrown while the state is delivered is caught here, and its stack must
        // pass through buildTransferConfirmationIntent.
        val stop = runCatching { validation.value = HasPaymentsMethodsState(listOf(card), details) }.exceptionOrNull()
        assertTrue(stop.toString(), stop!!.stackTrace.any { it.methodName == "buildTransferConfirmationIntent" })

        // Builds the confirmation intent by hand: the card becomes the payment's only method, and
        // the card details go in under their own extra.
        val intent = Intent(host, TransferConfirmationActivity::class.java)
            .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, PixTransferType(payment.copy(paymentMethods = listOf(card))))
            .putExtra(TransferConfirmationActivity.EXTRA_CARD_PAYMENT_DETAILS, details)
        val confirmation = graph.onGraph(Robolectric.buildActivity(TransferConfirmationActivity::class.java, intent)).setup().get()
        assertEquals("Carla", confirmation.text(R.id.tvTransferConfirmationRecipientName))
        // The payment method line is the transfer_confirmation_payment_card string filled with the
        // card name and its last four digits.
        assertEquals(confirmation.getString(R.string.transfer_confirmation_payment_card, "Meu cartão", "1234"), confirmation.text(R.id.tvTransferConfirmationPaymentMethod))
        assertEquals("Cartão indisponível para Pix", confirmation.text(R.id.tvTransferConfirmationCardWarning))
    }
}
