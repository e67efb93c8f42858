package com.daldadex.iti.flows.paymentconfirmation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment
import br.com.daldadex.iti.sdk.customviews.CustomViewAnalytics
import br.com.daldadex.iti.sdk.customviews.CustomViewRouter
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.core.router.TransferResponseModularizationRouter
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.di.TransferConfirmationModule
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity_MembersInjector
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationItiTaxAlertViewModel_Factory
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Injects the confirmation as the app component's TransferConfirmationModule subcomponent does. */
class TransferConfirmationTestApplication : Application(), HasAndroidInjector {
    val server by lazy { PaymentConfirmationTestServer() }
    val outcomes = mutableListOf<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>()

    /** The app's response router: the receipt (or error) screen of the transfer's outcome. */
    private val responseRouter =
        object : TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> {
            override fun getIntent(
                context: Context,
                params: TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>
            ): Intent {
                outcomes += params
                return Intent("transfer.response")
            }
        }

    @Suppress("UNCHECKED_CAST")
    private val paymentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentsModularizationRouter::class.java)) { _, method, _ ->
        if (method.name == "openChangePaymentSchedule") Intent("payment.schedule") else null
    } as PaymentsModularizationRouter<TransferTypeState>

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        if (activity is TransferConfirmationActivity) {
            val presentation = TransferConfirmationModule.TransferConfirmationPresentationModule()
            val validation = TransferValidationModule()
            val viewModel = presentation.provideTransferConfirmationViewModel(
                presentation.providePaymentMethodViewModel(),
                presentation.provideHeaderViewModel(),
                presentation.provideMessageViewModel(),
                presentation.provideButtonViewModel(),
                presentation.providePaymentSummaryViewModel(),
                validation.provideSimulatePaymentUseCase(validation.provideSimulatePaymentRepository(server.apiBuilder)),
                validation.providePerformPaymentUseCase(validation.providePerformPaymentRepository(server.apiBuilder, Gson())),
                validation.provideGetPaymentGeolocationUseCase(validation.provideGeolocationRepository()),
                validation.provideSendPaymentQrCodePixUseCase(validation.provideSalePixRepository(server.apiBuilder)),
                presentation.provideSaveContactViewModel()
            )
            TransferConfirmationActivity_MembersInjector.injectViewModel(activity, viewModel)
            TransferConfirmationActivity_MembersInjector.injectItiTaxAlertViewModel(activity, TransferConfirmationItiTaxAlertViewModel_Factory.provideInstance())
            TransferConfirmationActivity_MembersInjector.injectTransferResponseRouter(activity, responseRouter)
            TransferConfirmationActivity_MembersInjector.injectDialogCancelPayment(activity, presentation.provideCancelPaymentDialog())
            TransferConfirmationActivity_MembersInjector.injectPaymentRouter(activity, paymentRouter)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TransferConfirmationTestApplication::class)
class TransferConfirmationScreenTest {

    private val app get() = RuntimeEnvironment.getApplication() as TransferConfirmationTestApplication

    @Before
    fun signIn() {
        SessionUtil.user = SessionUser(name = "Ana", document = "12345678909")
        // The app starts the custom views with its analytics and router.
        InitCustomViews.init(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomViewAnalytics::class.java)) { _, _, _ -> "" } as CustomViewAnalytics,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomViewRouter::class.java)) { _, _, _ -> null } as CustomViewRouter
        )
    }

    @After
    fun tearDown() {
        SessionUtil.user = SessionUser()
        app.server.shutdown()
    }

    private fun start(): TransferConfirmationActivity {
        val payment = PaymentDTO(
            transactionType = br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType.PIX,
            amount = 25.5,
            recipientName = "Bruno Lima",
            entryMode = PaymentEntryMode.QRCODE,
            paymentMethods = listOf(PaymentMethodVO(type = "BANK_ACCOUNT", status = "AVAILABLE", value = 100.0, selected = true))
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferConfirmationActivity::class.java)
            .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, PixTransferType(payment))
        return Robolectric.buildActivity(TransferConfirmationActivity::class.java, intent).setup().get()
    }

    private fun TransferConfirmationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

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
        assertTrue(screen.text(R.id.tvTransferConfirmationAmount).contains("25,50"))
        assertEquals(screen.getString(R.string.transfer_confirmation_payment_balance), screen.text(R.id.tvTransferConfirmationPaymentMethod))
        assertEquals(screen.getString(R.string.transfer_confirmation_button_pay), screen.text(R.id.btTransferConfirmationConfirm))
    }

    @Test
    fun `confirming simulates, then effectuates the payment and hands its receipt to the response router`() {
        app.server.answer(200, "{}")
        app.server.answer(200, """{"transaction_type":"PIX","authorization_id":"auth-9","amount":25.5}""")
        val screen = start()

        screen.findViewById<View>(R.id.btTransferConfirmationConfirm).performClick()
        waitFor { shadowOf(screen).nextStartedActivity?.also { assertEquals("transfer.response", it.action) } != null }

        val simulate = app.server.server.takeRequest()
        assertEquals("/transactions/simulate", simulate.path)
        val body = JsonParser.parseString(simulate.body.readUtf8()).asJsonObject
        assertEquals(25.5, body["amount"].asDouble, 0.0)
        assertEquals("Bruno Lima", body["destination_holder"].asJsonObject["name"].asString)
        assertEquals("Ana", body["source_holder"].asJsonObject["name"].asString)
        assertEquals("/transactions/effectuate", app.server.server.takeRequest().path)
        assertEquals("auth-9", app.outcomes.single().response?.authorizationId)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a refused effectuation goes to the response router with its error state`() {
        app.server.answer(200, "{}")
        app.server.answer(500, "{}")
        val screen = start()

        screen.findViewById<View>(R.id.btTransferConfirmationConfirm).performClick()
        waitFor { app.outcomes.isNotEmpty() }

        assertEquals(PerformTransactionState.GenericError, app.outcomes.single().state)
    }

    @Test
    fun `a refused simulation goes to the payment error screen, which stops at its hidden close destination`() {
        app.server.answer(500, "{}")
        val screen = start()

        screen.findViewById<View>(R.id.btTransferConfirmationConfirm).performClick()
        val stop = runCatching { waitFor { false } }.exceptionOrNull()

        assertTrue(stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.methodName == "showPaymentErrorScreen" })
        assertEquals(1, app.server.server.requestCount)
        assertTrue(app.outcomes.isEmpty())
    }

    @Test
    fun `going back asks whether to cancel the payment`() {
        val screen = start()

        @Suppress("DEPRECATION")
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(screen.supportFragmentManager.fragments.any { it is DialogCancelPayment })
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun `the validated methods reach the confirmation through the payment router, which shows the card picked and its block warning`() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val payment = PaymentDTO(transactionType = br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType.PIX, amount = 80.0, recipientName = "Carla")
        val validation = MutableLiveData<TransferValidationState>()
        val lifecycle = LifecycleRegistry.createUnsafe(host)
        TransferValidationViewSlice().init(lifecycle, host.findViewById(android.R.id.content), validation, PixTransferType(payment), appRouter)
        lifecycle.currentState = Lifecycle.State.CREATED

        val card = PaymentMethodVO(type = "CARD", status = "AVAILABLE", selected = true, cardName = "Meu cartão", last4Digits = "1234")
        validation.value = HasPaymentsMethodsState(listOf(card), CardPaymentMethodDetailsVO(true, "Cartão indisponível para Pix"))
        val confirmation = Robolectric.buildActivity(
            TransferConfirmationActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent
        ).setup().get()

        assertEquals("Carla", confirmation.text(R.id.tvTransferConfirmationRecipientName))
        assertEquals(confirmation.getString(R.string.transfer_confirmation_payment_card, "Meu cartão", "1234"), confirmation.text(R.id.tvTransferConfirmationPaymentMethod))
        assertEquals("Cartão indisponível para Pix", confirmation.text(R.id.tvTransferConfirmationCardWarning))
    }

    /** The app's payment router: the confirmation carries the state, the installments flag and the card details. */
    @Suppress("UNCHECKED_CAST")
    private val appRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentsModularizationRouter::class.java)) { _, method, args ->
        if (method.name == "openTransferConfirmation") {
            Intent(args[0] as Context, TransferConfirmationActivity::class.java)
                .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, args[1] as TransferTypeState)
                .putExtra(TransferConfirmationActivity.EXTRA_HAS_CHANGE_PAYABLE, args[2] as Boolean)
                .putExtra(TransferConfirmationActivity.EXTRA_CARD_PAYMENT_DETAILS, args[3] as CardPaymentMethodDetailsVO?)
        } else {
            null
        }
    } as PaymentsModularizationRouter<TransferTypeState>

}
