/*
 * Starts the barcode payment feature before each test and checks its use cases against canned
 * middleware answers. The proxy api builder records the first argument of every call, by operation
 * key, in sent, and answers from answers. A test therefore sets answers before the call and
 * inspects sent after it. An operation with no answer throws, which tests use to simulate a failed
 * call. consult runs the barcode lookup and is shared by the tests that need a consulted model.
 */
package br.com.daldadex.iti.paymentbarcode

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeReceiptRequest
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinContext
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType
import br.com.daldadex.iti.paymentbarcode.domain.usecase.Failure
import br.com.daldadex.iti.paymentbarcode.domain.usecase.IsFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeConsultBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeReceiptDetailUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SaveFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.ValidatePaymentBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeAccountInfoParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeature
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeatureParams
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeSessionProvider
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the feature by its entry call. The host's api builder here answers each middleware
 * operation (by its opKey) with the JSON the test gives, read by Gson into the call's type.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentBarcodeFeatureTest {

    /**
     * Holds the JSON answers by operation key; only the keys a test sets are answered.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Holds the first argument of the latest call for each operation key, so a later call to the
     * same operation overwrites it.
     */
    private val sent = mutableMapOf<String, Any?>()

    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                val opKey = method.getAnnotation(POST::class.java).opKey
                sent[opKey] = args?.firstOrNull()
                // Thrown from the service call, so the use case sees it as a failed request.
                val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                // Gson reads the answer into the method's full generic type, keeping the type
                // arguments of the declared return type.
                Gson().fromJson(json, method.genericReturnType)
            } as T
    }

    @Before
    fun start() {
        PaymentBarcodeFeature.initialize(
            PaymentBarcodeFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                featureToggleRepository = object : FeatureToggleRepository {
                    // All toggles are on, so no path gated by a feature toggle is skipped.
                    override fun isFeatureEnabled(featureId: String) = true
                },
                sessionProvider = object : PaymentBarcodeSessionProvider {
                    override val sessionId = "session-1"
                    override fun getAccountInfoParams() = PaymentBarcodeAccountInfoParams(documentNumber = "11144477735")
                },
                externalRoutes = object : PaymentBarcodeExternalRoutes {
                    override fun openHome(context: Context) = Intent("home")
                    override fun openLogin(context: Context) = Intent("login")
                    override fun openBoletoHome(context: Context) = Intent("boleto")
                    override fun openSupport(context: Context) = Intent("support")
                    override fun openWebView(context: Context, title: String, url: String, analyticsTag: String) = Intent(url)
                    override fun openMain(context: Context) = Intent("main")
                }
            )
        )
    }

    /**
     * Resolves from the feature's own Koin application, which start fills.
     */
    private inline fun <reified T : Any> get(): T = PaymentBarcodeKoinContext.getKoinApplication().koin.get()

    /**
     * Sets the consult answer, runs the lookup and returns the model. Each caller gets its own
     * model from a fresh call.
     */
    private fun consult(): PaymentBarcodeModel {
        answers["consulta_codigo_barras"] = CONSULT_ANSWER
        val result = runBlocking {
            get<PaymentBarcodeConsultBarcodeUseCase>().consultBarcode(
                PaymentBarcodeConsultBarcodeUseCase.Params(BARCODE, 1, "camera")
            )
        }
        // The cast makes a Left fail the calling test with ClassCastException.
        return (result as Either.Right).value
    }

    @Test
    fun `consulting a bank slip reads the server's detail, beneficiary, payment data and dates`() {
        val model = consult()

        assertEquals(BARCODE, model.detail.value)
        assertEquals("Energia SA", model.beneficiary!!.single().value)
        // A delta of 0.0 requires the parsed value to equal the JSON number exactly.
        assertEquals(150.75, model.paymentDetail.value, 0.0)
        assertEquals("2026-12-20", model.paymentDetail.dueDate)
        assertTrue(model.paymentDetail.canBePaidByCreditCard)
        assertEquals(listOf("2026-12-25"), model.paymentDetail.scheduledBlockedDates)
        // paymentMethod and beneficiary are nullable on the model, and the !! operators make their
        // absence a failure.
        assertEquals("CREDIT_CARD", model.paymentMethod!!.method)
    }

    @Test
    fun `validating sends the consulted slip back and reads the method, total and card`() {
        val model = consult()
        answers["valida_codigo_barras"] = """{"payment_id":"p-1","allowed":true,"scheduled":false,"barcode":"$BARCODE",
            "details":{"method":"CREDIT_CARD","total_amount":155.2,"payment_date":"2026-12-20",
            "credit_card_details":{"installments":2,"tax":4.45,"tax_percentage":2.9,"amount":155.2,"card_name":"iti",
            "network":"visa","last_4_digits":"1234","card_profile":"orange"}}}"""

        val result = runBlocking { get<ValidatePaymentBarcodeUseCase>().validate(ValidatePaymentBarcodeUseCase.Params(model)) }

        val validation = (result as Either.Right).value
        assertEquals(PaymentBarcodePaymentMethodType.CREDIT_CARD, validation.details.paymentMethodType)
        assertEquals(155.2, validation.details.totalAmount, 0.0)
        assertEquals("orange", validation.details.creditCardDetails!!.cardColor)
        // The request is serialized again with Gson so its wire field names can be checked. The
        // barcode and the barcode_query_id both come from the consulted model, which shows that
        // validation sends the consult result.
        val request = Gson().toJsonTree(sent["valida_codigo_barras"]).asJsonObject
        assertEquals(BARCODE, request["barcode_detail"].asJsonObject["barcode"].asString)
        assertEquals("bq-9", request["payment_detail"].asJsonObject["barcode_query_id"].asString)
    }

    @Test
    fun `a validation answer with a method the app does not know is a failure, not a crash`() {
        val model = consult()
        // PIX is not a method the app maps. The test expects an IllegalArgumentException wrapped
        // in Left instead of a thrown exception.
        answers["valida_codigo_barras"] = """{"allowed":true,"scheduled":false,"details":{"method":"PIX","total_amount":1.0}}"""

        val result = runBlocking { get<ValidatePaymentBarcodeUseCase>().validate(ValidatePaymentBarcodeUseCase.Params(model)) }

        assertTrue((result as Either.Left).value is IllegalArgumentException)
    }

    @Test
    fun `the receipt detail asks by the receipt's authentication, and a failed call becomes a Failure`() {
        // No answer is set for the receipt operation, so the proxy throws and the use case is
        // expected to return a Failure in Left.
        val failed = runBlocking {
            get<PaymentBarcodeReceiptDetailUseCase>().consultReceiptDetail(PaymentBarcodeReceiptDetailUseCase.Params("auth-7"))
        }

        assertTrue((failed as Either.Left).value is Failure)
        // Compares JSON rather than objects, so the request type needs no equals; the
        // authentication value must reach the request.
        assertEquals(
            Gson().toJson(PaymentBarcodeReceiptRequest("auth-7")),
            Gson().toJson(sent["consulta_comprovante"])
        )
    }

    @Test
    fun `the camera is a first time only until the user has opened it once`() {
        val context = RuntimeEnvironment.getApplication()
        val isFirstTime = get<IsFirstTimeUserOpenCameraUseCase>()

        // Reads the preferences through the application context; saving flips the answer for later
        // reads.
        assertTrue(isFirstTime.isFirstTimeUserOpenCamera(context))
        get<SaveFirstTimeUserOpenCameraUseCase>().saveFirstTimeUserOpenCamera(context)
        assertFalse(isFirstTime.isFirstTimeUserOpenCamera(context))
    }

    private companion object {
        /**
         * Used both as the consult input and inside the canned answers, so assertions see the
         * barcode echoed through parsing.
         */
        const val BARCODE = "23793381286000782713695000063305975520000370000"
        /**
         * Uses snake-case field names as Gson reads them; bq-9 is the query id that the validation
         * test expects to be sent back.
         */
        val CONSULT_ANSWER = """{"barcode_detail":{"barcode_type":1,"barcode":"$BARCODE"},
            "beneficiary_data":[{"id":1,"label":"Name","value":"Energia SA"}],
            "payment_data":[{"id":2,"label":"Fine","value":1.5,"is_editable":false,"operation_type":"ADD"}],
            "payment_detail":{"value":150.75,"value_is_editable":false,"payment_date":"2026-12-15",
              "payment_date_is_editable":true,"due_date":"2026-12-20","min_value":0.0,"max_value":200.0,
              "due_date_is_editable":false,"has_due_date_warning":false,"can_be_paid_by_credit_card":true,
              "barcode_query_id":"bq-9","scheduled_start_date":"2026-12-15","scheduled_end_date":"2027-01-15",
              "scheduled_blocked_dates":["2026-12-25"],"is_scheduled":false},
            "description":"Light bill","payment_method":{"method":"CREDIT_CARD","card_id":"c-1"}}"""
    }
}
