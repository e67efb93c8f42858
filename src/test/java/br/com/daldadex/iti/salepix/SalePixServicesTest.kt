/*
 * Runs each sale pix use case from Koin against MockWebServer, whose dispatcher answers by "METHOD
 * /path" from feature.answers and returns 404 for anything unset. Each test sets its answers,
 * invokes the use case with runBlocking, then checks the mapped Either. Where a request body
 * matters, the test parses it with Gson's JsonParser and compares fields. Answers can be replaced
 * between calls within one test, which is how several status values are walked through the same
 * use case. Shutting the server turns later calls into connection failures.
 */
package br.com.daldadex.iti.salepix

import br.com.daldadex.iti.salepix.di.SalePixKoinContext
import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.salepix.domain.models.QrCodePdf
import br.com.daldadex.iti.salepix.domain.models.SalePix
import br.com.daldadex.iti.salepix.domain.models.SalePixLink
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.domain.usecases.CreatePixKeyUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchUserPixKeysUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateQrCodePdfUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateSalePixUseCase
import br.com.daldadex.iti.salepix.enums.NextStepEnum
import br.com.daldadex.iti.salepix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sale pix service calls, through the use cases the feature's Koin gives, on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class SalePixServicesTest {

    private val feature = SalePixTestFeature()
    private val koin get() = SalePixKoinContext.koinApplication!!.koin

    @After
    fun tearDown() = feature.close()

    @Test
    fun `generating an online sale sends the sale and its pix key, and gives its link and QR code`() {
        // Each JSON field maps positionally into SalePixLink below, e.g. sale_id "s1" becomes the
        // fourth argument.
        feature.answers["POST /pix/sale"] = MockResponse().setBody(
            """{"created_at": "2026-12-15", "link": "https://pix.example/s1", "qr_code_base64": "qr",
               "sale_id": "s1", "trade_name": "Doces da Ana", "qr_code_text_content": "000201"}"""
        )
        // The sale's description travels inside pix_key rather than link_payment_data, as the body
        // checks show.
        val sale = SalePix(
            selectedPixKey = UserPixKey(true, "ana@example.com", type = PixKeyTypeEnum.EMAIL),
            customerName = "Bia", productValue = 100.0, shippingValue = 10.0, discount = 5.0, description = "Bolo"
        )

        val result = runBlocking { koin.get<GenerateSalePixUseCase>().invoke(sale) }

        assertEquals(
            Either.Right(SalePixLink("2026-12-15", "https://pix.example/s1", "qr", "s1", "Doces da Ana", "000201")),
            result
        )
        val body = JsonParser.parseString(feature.server.takeRequest().body.readUtf8()).asJsonObject
        val payment = body["link_payment_data"].asJsonObject
        assertEquals("Bia", payment["customer_name"].asString)
        assertEquals(100.0, payment["product_value"].asDouble, 0.0)
        assertEquals(10.0, payment["shipping_value"].asDouble, 0.0)
        assertEquals(5.0, payment["discount"].asDouble, 0.0)
        // The sale sets no payment type, so "PIX" comes from the use case.
        assertEquals("PIX", payment["payment_type"].asString)
        val pixKey = body["pix_key"].asJsonObject
        assertEquals("Bolo", pixKey["description"].asString)
        assertEquals("ana@example.com", pixKey["key"].asString)
        assertEquals("EMAIL", pixKey["type"].asString)
    }

    @Test
    fun `creating a pix key registers it, then reads it back with its status in either language`() {
        // Registration answers an empty object; only the follow-up read of the created key
        // supplies data.
        feature.answers["POST /pix/keys"] = MockResponse().setBody("{}")
        feature.answers["GET /pix/keys/created"] = MockResponse().setBody("""{"key": "abc-123", "type": "EVP", "status": "cadastrada"}""")

        // One invoke makes two calls, the POST and then the GET, in the order takeRequest shows.
        val created = runBlocking { koin.get<CreatePixKeyUseCase>().invoke() } as Either.Right

        assertEquals("abc-123", created.value.key)
        // The status "cadastrada" maps to CREATED and makes the key enabled.
        assertEquals(PixKeyStatusEnum.CREATED, created.value.status)
        assertTrue(created.value.enabled)
        assertEquals("/pix/keys", feature.server.takeRequest().path)
        assertEquals("/pix/keys/created", feature.server.takeRequest().path)

        // Only the read answer changes: "EntryInProcess" maps to REGISTER_IN_PROCESS and disables
        // the key.
        feature.answers["GET /pix/keys/created"] = MockResponse().setBody("""{"key": "abc-123", "type": "EVP", "status": "EntryInProcess"}""")
        val inProcess = runBlocking { koin.get<CreatePixKeyUseCase>().invoke() } as Either.Right
        assertEquals(PixKeyStatusEnum.REGISTER_IN_PROCESS, inProcess.value.status)
        assertFalse(inProcess.value.enabled)

        // A status outside the known words maps to INVALID_STATUS rather than failing the call.
        feature.answers["GET /pix/keys/created"] = MockResponse().setBody("""{"key": "abc-123", "type": "EVP", "status": "other"}""")
        val unknown = runBlocking { koin.get<CreatePixKeyUseCase>().invoke() } as Either.Right
        assertEquals(PixKeyStatusEnum.INVALID_STATUS, unknown.value.status)
    }

    @Test
    fun `the user's keys come as one list, cpf, cnpj, phone, e-mail and random keys in that order`() {
        // The lists come keyed by type and in a different order; no CNPJ list is sent, so it adds
        // nothing.
        feature.answers["GET /pix/keys"] = MockResponse().setBody(
            """{"list_of_evp": [{"key": "r1", "type": "EVP"}], "list_of_email": [{"key": "a@b.c", "type": "EMAIL"}],
               "list_of_phone": [{"key": "+5511999", "type": "PHONE"}], "list_of_cpf": [{"key": "111", "type": "CPF"}]}"""
        )

        val keys = runBlocking { koin.get<FetchUserPixKeysUseCase>().invoke() } as Either.Right

        // The result merges the lists as CPF, phone, e-mail, then random, whatever order the JSON
        // used.
        assertEquals(listOf("111", "+5511999", "a@b.c", "r1"), keys.value.map { it.key })
    }

    @Test
    fun `the service toggle gives the next step and the user's keys with the main one marked`() {
        // One key carries owner data and one does not; both decode, and their default flags map to
        // isDefault in order.
        feature.answers["GET /pix/sale/toggle"] = MockResponse().setBody(
            """{"pix_enabled": true, "next_step": "CREATE_PIX_KEY",
               "keys": [{"default": false, "key": "111", "type": "CPF", "owner": {"document": {"number": "111", "type": "CPF"}}},
                        {"default": true, "key": "a@b.c", "type": "EMAIL"}]}"""
        )

        val toggle = runBlocking { koin.get<FetchServiceToggleUseCase>().invoke() } as Either.Right

        assertTrue(toggle.value.pixEnabled)
        assertEquals(NextStepEnum.CREATE_PIX_KEY, toggle.value.nextStep)
        assertEquals(listOf(false, true), toggle.value.userPixKeys!!.map { it.isDefault })
    }

    @Test
    fun `the QR code PDF is asked for the sale and template, and comes back with its date and content`() {
        // The PDF answer's fields use camelCase, unlike the snake_case of the other services.
        feature.answers["POST /pix/sale/qrcode/pdf"] = MockResponse().setBody("""{"createdAt": "2026-12-15", "data": "JVBERi0="}""")

        // The parameter's two strings arrive as saleId and template in the request body.
        val pdf = runBlocking { koin.get<GenerateQrCodePdfUseCase>().invoke(GenerateQrCodePdfParam("s1", "colored")) }

        assertEquals(Either.Right(QrCodePdf("2026-12-15", "JVBERi0=")), pdf)
        val body = JsonParser.parseString(feature.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("s1", body["saleId"].asString)
        assertEquals("colored", body["template"].asString)
    }

    @Test
    fun `a failing service is a backend failure, an unreachable one no connection`() {
        // A 500 from the toggle service maps to BackendFailure.
        feature.answers["GET /pix/sale/toggle"] = MockResponse().setResponseCode(500)
        val failing = runBlocking { koin.get<FetchServiceToggleUseCase>().invoke() }
        assertEquals(Either.Left(SalePixFailure.BackendFailure), failing)

        // After shutdown the connection itself fails, which maps to NoInternetConnection.
        feature.server.shutdown()
        val offline = runBlocking { koin.get<FetchUserPixKeysUseCase>().invoke() }
        assertEquals(Either.Left(SalePixFailure.NoInternetConnection), offline)
    }
}
