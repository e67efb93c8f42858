package com.daldadex.iti.flows.paymentconfirmation

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentErrorActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity_MembersInjector
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsViewModel
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Injects the payment methods screen as the app component's TransferConfirmationModule subcomponent does. */
class PaymentMethodsTestApplication : Application(), HasAndroidInjector {
    val server by lazy { PaymentConfirmationTestServer() }

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is PaymentMethodsActivity) {
            val presentation = TransferConfirmationModule.TransferConfirmationPresentationModule()
            val useCase = TransferValidationModule().provideTransferValidationUseCase(
                TransferValidationModule().provideTransactionRepository(server.apiBuilder), Gson()
            )
            PaymentMethodsActivity_MembersInjector.injectViewModel(
                activity,
                presentation.providePaymentMethodsViewModel(useCase, presentation.providePaymentMethodAnalytics())
            )
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentMethodsTestApplication::class)
class PaymentMethodsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication() as PaymentMethodsTestApplication

    @After
    fun tearDown() {
        SessionUtil.user = SessionUser()
        SessionUtil.features.clear()
        app.server.shutdown()
    }

    private fun start(): PaymentMethodsActivity {
        SessionUtil.user = SessionUser(name = "Ana", document = "12345678909")
        val payment = PaymentDTO(transactionType = PaymentTransactionType.PIX, amount = 40.0, id = "payment-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity::class.java)
            .putExtra(PaymentMethodsViewModel.EXTRA_PAYMENT_DTO, payment)
        return Robolectric.buildActivity(PaymentMethodsActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private val methods =
        """{"transaction":{"value":40.0,"type":"PIX"},"payment_order_id":"order-1",
           "payment_methods":[{"type":"BANK_ACCOUNT","status":"AVAILABLE","value":100.0},
             {"type":"CARD","status":"AVAILABLE","card_status":"ACTIVE","verified":true,"card_name":"Meu cartão","last_4_digits":"1234","uuid":"card-1"}],
           "transaction_limit_with_cards":{"amount_limit":500.0,"amount_in_use":20.0}}"""

    @Test
    fun `the screen validates the payment and lists the balance and the cards it may be paid with`() {
        app.server.answer(200, methods)
        val screen = start()
        val cards = screen.findViewById<RecyclerView>(R.id.rv_cards)
        waitFor { cards.adapter?.itemCount == 1 }

        assertEquals("/transactions/payment-info", app.server.server.takeRequest().path)
        assertTrue(screen.findViewById<TextView>(R.id.value_payment).text.contains("40,00"))
        assertEquals(1, cards.adapter?.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.add_button).visibility)
    }

    @Test
    fun `picking the balance hands the methods back, which stops at the result's hidden extra name`() {
        app.server.answer(200, methods)
        val screen = start()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_cards).adapter?.itemCount == 1 }

        val stop = runCatching {
            screen.findViewById<View>(com.elrerix.itipaymentmethodcardview.R.id.cvPaymentMethod).performClick()
            ShadowLooper.idleMainLooper()
        }.exceptionOrNull()

        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.methodName == "returnSelectedMethods" })
    }

    @Test
    fun `a failed validation opens the payment error screen, whose main button closes the payment flow`() {
        app.server.answer(500, "{}")
        val screen = start()
        var opened: Intent? = null
        waitFor { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(PaymentErrorActivity::class.java.name, opened?.component?.className)

        val error = Robolectric.buildActivity(PaymentErrorActivity::class.java, opened).setup().get()
        assertEquals(error.getString(R.string.payment_error_title), error.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.tvGenericErrorTitle).text)
        error.findViewById<View>(br.com.daldadex.iti.sdk.customviews.R.id.btGenericErrorPrincipal).performClick()

        assertEquals(33, shadowOf(error).resultCode)
        assertTrue(error.isFinishing)
    }
}
