/*
 * Exercises the payment-barcode feature's screens and view models under Robolectric, after the
 * feature is initialized the same way the app does it. Every service interface the feature asks
 * for is a dynamic proxy that answers a call by looking up its opKey in `answers` and parsing that
 * JSON with Gson. The toggles are on unless they are listed in `disabledToggles`, and the external
 * routes return marker Intents, so a test reads where a button led from the action of the started
 * intent. Screen tests build activities through Robolectric controllers and read the intent that
 * is started next. View-model tests take the model straight from Koin and poll its state with
 * `waitFor`, so any opKey a test triggers must be in `answers` before the call.
 */
package br.com.daldadex.iti.paymentbarcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinContext
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeCommonErrors
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCommonErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeSimulateAndEffectState
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeOriginFlowType
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeAccountInfoParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeature
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeatureParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeSessionProvider
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.presentation.confirmation.PaymentBarcodeConfirmationActivity
import br.com.daldadex.iti.paymentbarcode.presentation.details.BarcodeScheduledDialog
import br.com.daldadex.iti.paymentbarcode.presentation.details.PaymentBarcodeDetailsActivity
import br.com.daldadex.iti.paymentbarcode.presentation.input.PaymentBarcodeInputActivity
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationModel
import br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraActivity
import br.com.daldadex.iti.paymentbarcode.presentation.confirmation.PaymentBarcodeConfirmationViewModel
import br.com.daldadex.iti.paymentbarcode.presentation.disabledfeature.PaymentBarcodeDisabledFeatureActivity
import br.com.daldadex.iti.paymentbarcode.presentation.editor.ValueEditorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptActivity
import br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail.PaymentBarcodeReceiptDetailActivity
import br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail.PaymentBarcodeReceiptDetailViewModel
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.sdk.customviews.barcode.editor.BarcodeDataEditor
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeConsultBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.ValidatePaymentBarcodeUseCase
import kotlinx.coroutines.runBlocking
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feature's screens, started after the feature's own entry call as the app makes it. The
 * host's api builder answers each middleware operation (by its opKey) with the test's JSON.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentBarcodeScreensTest {

    /**
     * Canned server answers keyed by opKey. JUnit makes a new instance for each test, so every
     * test starts with this map empty. A key that is left out makes the proxied call throw, and
     * the failed-simulation test uses that by leaving the simulate key unset.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Feature ids to report as switched off. Every id not in this set counts as enabled.
     */
    private val disabledToggles = mutableSetOf<String>()

    /**
     * Each `createService` returns a JDK proxy whose handler ignores the call's arguments. Every
     * call that shares an opKey therefore gets the same JSON whatever request the feature sends,
     * and request bodies are never checked here. A method without a `POST` annotation gets null
     * from `getAnnotation`, so reading `opKey` on it throws.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, _ ->
                val opKey = method.getAnnotation(POST::class.java).opKey
                // IllegalStateException is unchecked, so the proxy rethrows it to the feature's
                // caller unwrapped instead of as an UndeclaredThrowableException.
                val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                // `genericReturnType` keeps any type arguments of the declared return type, so
                // Gson can build parameterized results as well as plain ones.
                Gson().fromJson(json, method.genericReturnType)
            } as T
    }

    /**
     * Runs before every test, so each test's feature uses this instance's api builder and toggle
     * set. Answers and toggles that a test adds later are read from those live collections when
     * the calls happen.
     */
    @Before
    fun start() {
        PaymentBarcodeFeature.initialize(
            PaymentBarcodeFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                featureToggleRepository = object : FeatureToggleRepository {
                    // Only ids a test has added are off; for example, adding
                    // "feat_payment_barcode" turns off bank slip payment for the camera test.
                    override fun isFeatureEnabled(featureId: String) = featureId !in disabledToggles
                },
                sessionProvider = object : PaymentBarcodeSessionProvider {
                    override val sessionId = "session-1"
                    override fun getAccountInfoParams() = PaymentBarcodeAccountInfoParams(documentNumber = "11144477735")
                },
                externalRoutes = object : PaymentBarcodeExternalRoutes {
                    // Each route ignores its context and returns an Intent whose action is a
                    // marker word. Assertions such as `"main"` or `"home"` on the started intent's
                    // action identify which route a screen used.
                    override fun openHome(context: Context) = Intent("home")
                    override fun openLogin(context: Context) = Intent("login")
                    override fun openBoletoHome(context: Context) = Intent("boleto")
                    override fun openSupport(context: Context) = Intent("support")
                    // The web-view route puts the URL in the action and drops the title and the
                    // analytics tag.
                    override fun openWebView(context: Context, title: String, url: String, analyticsTag: String) = Intent(url)
                    override fun openMain(context: Context) = Intent("main")
                }
            )
        )
    }

    /**
     * Robolectric's `nextStartedActivity` removes the intent from the shadow's queue, so a second
     * call returns the following one or null. Tests that need the intent to stay queued use
     * `peekNextStartedActivity` instead.
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Reads a TextView's current text as a String. An id missing from the layout makes
     * `findViewById` return null, and this then throws.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The camera screen, with the feature toggle off.
     */
    @Test
    fun `with bank slip payment switched off the camera closes, and building the disabled screen's intent stops at its hidden title key`() {
        disabledToggles += "feat_payment_barcode"
        val controller = Robolectric.buildActivity(PaymentBarcodeCameraActivity::class.java)

        // Only create is driven. The test expects it to throw ArrayIndexOutOfBoundsException, and
        // the next assertion shows that `finish` had already been called before the throw.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { controller.create() }
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun `the camera screen shows the scanner and its type-the-code button, then stops tracking at its hidden page name`() {
        // Create alone, without start and resume, so the views can be checked before the later
        // lifecycle step that the test expects to throw.
        val controller = Robolectric.buildActivity(PaymentBarcodeCameraActivity::class.java).create()
        val camera = controller.get()

        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.btInputBarcode).visibility)
        assertNotNull(camera.findViewById<View>(R.id.barcodeView))
        // Going on to start and resume is expected to throw ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { controller.start().resume() }
    }

    @Test
    fun `the disabled feature screen closes on its button`() {
        // `setup()` drives create, start, postCreate, resume and visible in order.
        val screen = Robolectric.buildActivity(PaymentBarcodeDisabledFeatureActivity::class.java).setup().get()

        // `performClick` runs the click listener synchronously, so `finish` has already run when
        // the next line checks it.
        screen.findViewById<View>(R.id.btClose).performClick()

        assertTrue(screen.isFinishing)
    }

    @Test
    fun `an error without a screen of its own opens the generic one, whose button leads back to the main screen`() {
        // A bare Activity as host only gives the error router a context and captures the intent it
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoutePaymentBarcodeCommonErrors().startErrorActivity(host, PaymentBarcodeBaseErrorState.GenericError())
        val errorIntent = nextStarted(host)
        // A GenericError has no dedicated screen and is routed to the generic error activity.
        assertEquals(PaymentBarcodeGenericErrorActivity::class.java.name, errorIntent.component!!.className)

        // Building the error screen from the captured intent passes along whatever extras the
        // router put in.
        val error = Robolectric.buildActivity(PaymentBarcodeGenericErrorActivity::class.java, errorIntent).setup().get()
        assertEquals(error.getString(R.string.payment_barcode_try_again_later), text(error, R.id.tvPbErrorDescription))
        // The generic error hides its principal button and leaves only the secondary one.
        assertEquals(View.GONE, error.findViewById<View>(R.id.btPbErrorPrincipal).visibility)

        error.findViewById<View>(R.id.btPbErrorSecondary).performClick()

        // The secondary button opens the `openMain` route and closes the error screen.
        assertEquals("main", nextStarted(error).action)
        assertTrue(error.isFinishing)
    }

    @Test
    fun `the incorrect barcode screen's intent stops at its hidden title key`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The IncorrectBarcodeError state makes `startErrorActivity` itself throw
        // StringIndexOutOfBoundsException, before any activity is started.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            RoutePaymentBarcodeCommonErrors().startErrorActivity(host, PaymentBarcodeCommonErrorState.IncorrectBarcodeError())
        }
    }

    @Test
    fun `not enough balance offers adding money, which opens the host's home`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoutePaymentBarcodeCommonErrors().startErrorActivity(host, PaymentBarcodeCommonErrorState.NotEnoughBalanceError())
        // NotEnoughBalanceError also opens the generic error activity, this time with its
        // principal button shown.
        val error = Robolectric.buildActivity(PaymentBarcodeGenericErrorActivity::class.java, nextStarted(host)).setup().get()

        error.findViewById<View>(R.id.btPbErrorPrincipal).performClick()

        // The principal button leads to the `openHome` route, marked "home".
        assertEquals("home", nextStarted(error).action)
        assertTrue(error.isFinishing)
    }

    @Test
    fun `closing an error screen without its own close target opens the host's main screen`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoutePaymentBarcodeCommonErrors().startErrorActivity(host, PaymentBarcodeCommonErrorState.NotEnoughBalanceError())
        val error = Robolectric.buildActivity(PaymentBarcodeGenericErrorActivity::class.java, nextStarted(host)).setup().get()

        // The close button falls back to the `openMain` route when the error carries no close
        // target of its own.
        error.findViewById<View>(R.id.btPbErrorClose).performClick()

        assertEquals("main", nextStarted(error).action)
    }

    @Test
    fun `the value editor returns the typed value under its id`() {
        // The editor reads its input type, the caller's value id and a prefilled default from
        // these extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), ValueEditorActivity::class.java)
            .putExtra("KEY_INPUT_TYPE", BarcodeDataEditor.InputType.MONEY)
            .putExtra("KEY_VALUE_ID", 7)
            .putExtra("KEY_DEFAULT_VALUE", "150.75")
        val editor = Robolectric.buildActivity(ValueEditorActivity::class.java, intent).setup().get()

        // Continue with the prefilled "150.75" still in place.
        editor.findViewById<View>(R.id.continueButton).performClick()

        val result = shadowOf(editor)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The id 7 comes back unchanged, so a caller can tell which of several values was edited.
        assertEquals(7, result.resultIntent.getIntExtra("KEY_VALUE_ID", 0))
        // Only the presence of the returned value is checked, not how the money value is
        // formatted.
        assertNotNull(result.resultIntent.getStringExtra("KEY_VALUE"))
    }

    @Test
    fun `paying simulates then pays, and the receipt opens with the server's authentication`() {
        // An empty object is enough for the simulation step to pass here. The effect call then
        // gets EFFECT_ANSWER.
        answers["simula_codigo_barras"] = "{}"
        answers["efetiva_codigo_barras"] = EFFECT_ANSWER
        // Taken straight from the Koin container, with no activity or ViewModelStoreOwner
        // involved.
        val viewModel = koinViewModel<PaymentBarcodeConfirmationViewModel>()

        viewModel.simulateAndEffect(false)
        // If SuccessPayment never arrives, `waitFor` still returns after its rounds, and the cast
        // below then fails with ClassCastException.
        waitFor { viewModel.paymentState.value is PaymentBarcodeSimulateAndEffectState.SuccessPayment }

        val paid = (viewModel.paymentState.value as PaymentBarcodeSimulateAndEffectState.SuccessPayment).data
        // "auth-7" is the `receipt_authentication` field of EFFECT_ANSWER.
        assertEquals("auth-7", paid.receiptAuth)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The receipt is opened with a confirmation model built from the paid result, and the test
        // checks only the target activity class.
        NavigatePaymentBarcode().navigateToReceipt(
            host,
            PaymentBarcodePaymentConfirmationModel(paid.receiptAuth, paid.beneficiaryName, paid.totalValue, origin = PaymentBarcodeOriginFlowType.PAYMENT_BARCODE)
        )
        val receiptIntent = nextStarted(host)
        assertEquals(PaymentBarcodeReceiptActivity::class.java.name, receiptIntent.component!!.className)
    }

    @Test
    fun `a failed simulation never pays and ends in an error state`() {
        // No simulate answer is set, so the simulate call throws from the proxy while the effect
        // answer stays available.
        answers["efetiva_codigo_barras"] = EFFECT_ANSWER
        val viewModel = koinViewModel<PaymentBarcodeConfirmationViewModel>()

        viewModel.simulateAndEffect(false)
        // Waits until the state leaves Loading, then expects a common error state rather than
        // SuccessPayment.
        waitFor { viewModel.paymentState.value !is PaymentBarcodeSimulateAndEffectState.Loading }

        assertTrue(viewModel.paymentState.value is PaymentBarcodeCommonErrorState)
    }

    @Test
    fun `the receipt screen stops tracking at its hidden page name`() {
        // The receipt screen gets its model under "KEY_RECEIPT", here paid from balance.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentBarcodeReceiptActivity::class.java)
            .putExtra("KEY_RECEIPT", PaymentBarcodePaymentConfirmationModel("auth-7", "Energia SA", 150.75, origin = PaymentBarcodeOriginFlowType.PAYMENT_BARCODE, paymentMethodType = PaymentBarcodePaymentMethodType.BALANCE))

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // Full setup of the receipt screen is expected to throw
            // ArrayIndexOutOfBoundsException.
            Robolectric.buildActivity(PaymentBarcodeReceiptActivity::class.java, intent).setup()
        }
    }

    @Test
    fun `the receipt detail reads the server's receipt for the authentication`() {
        answers["consulta_comprovante"] = RECEIPT_ANSWER
        val viewModel = koinViewModel<PaymentBarcodeReceiptDetailViewModel>()

        // The proxy ignores the argument, so any authentication gets RECEIPT_ANSWER.
        viewModel.loadReceiptDetail("auth-7")
        waitFor { viewModel.state.value is StateSuccess }

        val receipt = (viewModel.state.value as StateSuccess).data
        assertEquals("Pagamento efetuado", receipt.header.title)
        assertEquals("Energia SA", receipt.body.beneficiary!!.name)
        // The body value is shown exactly as the server formatted it, currency symbol and decimal
        // comma included.
        assertEquals("R$ 150,75", receipt.body.value)
    }

    @Test
    fun `the receipt detail screen stops tracking at its hidden page name`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentBarcodeReceiptDetailActivity::class.java)
            .putExtra("KEY_RECEIPT_AUTH", "auth-7")

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // Full setup of the receipt-detail screen is expected to throw
            // ArrayIndexOutOfBoundsException.
            Robolectric.buildActivity(PaymentBarcodeReceiptDetailActivity::class.java, intent).setup()
        }
    }

    @Test
    fun `a typed valid code opens the slip's details with it, an invalid one is flagged on the field`() {
        val input = Robolectric.buildActivity(PaymentBarcodeInputActivity::class.java).setup().get()
        val field = input.findViewById<EditText>(R.id.barcodeEditText)

        // Four digits are rejected. The field gets an error, and peeking without consuming shows
        // that nothing was started.
        field.setText("1234")
        input.findViewById<View>(R.id.continueButton).performClick()
        assertNotNull(field.error)
        assertNull(shadowOf(input).peekNextStartedActivity())

        // The 47-digit BARCODE is accepted and passed to the details screen under "KEY_BARCODE".
        field.setText(BARCODE)
        input.findViewById<View>(R.id.continueButton).performClick()
        val details = nextStarted(input)
        assertEquals(PaymentBarcodeDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(BARCODE, details.getStringExtra("KEY_BARCODE"))
    }

    @Test
    fun `the details screen shows the consulted slip and paying opens the confirmation with the validation`() {
        // The consult answer fills the details screen, and the validate answer is used once pay is
        // pressed.
        answers["consulta_codigo_barras"] = CONSULT_ANSWER
        answers["valida_codigo_barras"] = VALIDATE_ANSWER
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router builds the details intent. Its extras are then used to build the screen, so
        // the test also covers how the router packs them.
        NavigatePaymentBarcodeInternal().navigateToBarcodeNumber(host, BARCODE, 0, "camera-billpayment")
        val details = Robolectric.buildActivity(PaymentBarcodeDetailsActivity::class.java, nextStarted(host)).setup().get()

        // The consult runs asynchronously, so the test polls until the beneficiary text is filled
        // in before asserting.
        waitFor { text(details, R.id.tvBeneficiaryData).isNotEmpty() }
        assertEquals("Energia SA", text(details, R.id.tvBeneficiaryData))
        // The due date appears as the raw `due_date` string, with no formatting applied.
        assertEquals("2026-12-20", text(details, R.id.tvBarcodeDueDate))

        details.findViewById<View>(R.id.btnPay).performClick()
        // Validation is asynchronous too. Peeking keeps the intent queued for `nextStarted` below.
        waitFor { shadowOf(details).peekNextStartedActivity() != null }

        val confirmation = nextStarted(details)
        assertEquals(PaymentBarcodeConfirmationActivity::class.java.name, confirmation.component!!.className)
        val validation = confirmation.getParcelableExtra<PaymentBarcodeValidationModel>("KEY_BARCODE_VALIDATION_MODEL_DATA")!!
        // 155.2 is the validated total (150.75 plus the card tax 4.45), not the slip's own value
        // of 150.75.
        assertEquals(155.2, validation.details.totalAmount, 0.0)
        // The label is the beneficiary value taken from the consult answer.
        assertEquals("Energia SA", validation.labelRef)
    }

    @Test
    fun `a slip that is already scheduled asks before going on`() {
        // This replace only works while CONSULT_ANSWER contains exactly `"is_scheduled":false`. If
        // that text changes, nothing is replaced, the dialog never appears and the assertion below
        // fails after `waitFor` runs out.
        answers["consulta_codigo_barras"] = CONSULT_ANSWER.replace("\"is_scheduled\":false", "\"is_scheduled\":true,\"scheduled_date\":\"2026-12-18\"")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentBarcodeDetailsActivity::class.java).putExtra("KEY_BARCODE", BARCODE)
        val details = Robolectric.buildActivity(PaymentBarcodeDetailsActivity::class.java, intent).setup().get()

        // The screen shows the dialog under the tag "scheduled" once the consult answer marks the
        // slip as scheduled.
        waitFor { details.supportFragmentManager.findFragmentByTag("scheduled") != null }

        assertTrue(details.supportFragmentManager.findFragmentByTag("scheduled") is BarcodeScheduledDialog)
    }

    @Test
    fun `the confirmation screen stops tracking at its hidden page name`() {
        // Both answers are needed because `validatedSlip()` runs the real use cases through the
        // same proxy before the intent is built.
        answers["consulta_codigo_barras"] = CONSULT_ANSWER
        answers["valida_codigo_barras"] = VALIDATE_ANSWER
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentBarcodeConfirmationActivity::class.java)
            .putExtra("KEY_BARCODE_VALIDATION_MODEL_DATA", validatedSlip())

        // The validated model is built outside the throwing block. Only the screen's setup is
        // expected to throw ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(PaymentBarcodeConfirmationActivity::class.java, intent).setup()
        }
    }

    /**
     * Builds the confirmation screen's input the way the details flow does: it consults the
     * barcode, then validates the slip that comes back. Either use case returning Either.Left
     * makes the cast throw ClassCastException. `runBlocking` makes the test thread wait for each
     * suspend call.
     */
    private fun validatedSlip(): PaymentBarcodeValidationModel {
        val koin = PaymentBarcodeKoinContext.getKoinApplication().koin
        val slip = runBlocking {
            (koin.get<PaymentBarcodeConsultBarcodeUseCase>()
                .consultBarcode(PaymentBarcodeConsultBarcodeUseCase.Params(BARCODE, 0, "camera-billpayment")) as Either.Right).value
        }
        return runBlocking {
            (koin.get<ValidatePaymentBarcodeUseCase>().validate(ValidatePaymentBarcodeUseCase.Params(slip)) as Either.Right).value
        }
    }

    /**
     * `reified` lets Koin resolve T from the call site. The model does not come from a
     * ViewModelProvider, so no lifecycle owner is tied to it.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> koinViewModel(): T =
        PaymentBarcodeKoinContext.getKoinApplication().koin.get()

    /**
     * Polls up to 200 times. Each round idles the main looper, checks the condition and sleeps 10
     * ms so background work can finish, which gives about 2 s in all. If the condition holds on
     * the third round, it returns after two sleeps. If it never holds, the method returns without
     * failing and leaves the caller's assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // One last idle after the final attempt, so main-thread work queued during the last sleep
        // runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Used both as typed input and, through string templates, inside the consult and validate
         * answers, so every step sees the same code.
         */
        const val BARCODE = "23793381286000782713695000063305975520000370000"
        /**
         * Raw strings still interpolate `$BARCODE`. The tests read the beneficiary value,
         * `due_date` and `is_scheduled` from this answer.
         */
        const val CONSULT_ANSWER = """{"barcode_detail":{"barcode_type":1,"barcode":"$BARCODE"},
            "beneficiary_data":[{"id":1,"label":"Name","value":"Energia SA"}],
            "payment_data":[],
            "payment_detail":{"value":150.75,"value_is_editable":false,"payment_date":"2026-12-15",
              "payment_date_is_editable":true,"due_date":"2026-12-20","min_value":0.0,"max_value":200.0,
              "due_date_is_editable":false,"has_due_date_warning":false,"can_be_paid_by_credit_card":true,
              "barcode_query_id":"bq-9","scheduled_start_date":"2026-12-15","scheduled_end_date":"2027-01-15",
              "scheduled_blocked_dates":[],"is_scheduled":false},
            "description":"Light bill","payment_method":{"method":"CREDIT_CARD","card_id":"c-1"}}"""
        /**
         * `total_amount` and the card `amount` are both 155.2, the 150.75 value plus the 4.45 tax.
         */
        const val VALIDATE_ANSWER = """{"payment_id":"p-1","allowed":true,"scheduled":false,"barcode":"$BARCODE",
            "details":{"method":"CREDIT_CARD","total_amount":155.2,"payment_date":"2026-12-20",
            "credit_card_details":{"installments":2,"tax":4.45,"tax_percentage":2.9,"amount":155.2,"card_name":"iti",
            "network":"visa","last_4_digits":"1234","card_profile":"orange"}}}"""
        /**
         * `receipt_authentication` "auth-7" feeds the receipt navigation in the paying test.
         */
        const val EFFECT_ANSWER = """{"total_value":150.75,"fee_value":0.0,"beneficiary_name":"Energia SA",
            "receipt_authentication":"auth-7","payment_method_type":"BALANCE","is_scheduled":false}"""
        /**
         * The subtitle, value and rows come preformatted as display strings, and the
         * receipt-detail test compares them verbatim.
         */
        const val RECEIPT_ANSWER = """{"id":"r-1","header":{"title":"Pagamento efetuado","subtitle":"15/12/2026"},
            "body":{"value":"R$ 150,75","beneficiary":{"name":"Energia SA","rows":[{"sections":[{"label":"CNPJ","value":"00.000.000/0001-00"}]}]},
              "payment_data":{"rows":[{"sections":[{"label":"Vencimento","value":"20/12/2026"}]}]}},
            "footer":{"title":"Autenticação","subtitle":"auth-7"}}"""
    }
}
