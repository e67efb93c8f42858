/*
 * Covers the checkout's credentials data path without sending real requests. The request DTO built
 * from the parameters is serialized with Gson and read back as JSON, and a sample answer is parsed
 * and mapped to the domain entity. The entity's QR-code data then rebuilds the checkout
 * parameters, and error codes map to error entities, screen models and navigation events. A
 * failing repository call must leave the test feature's server untouched.
 */
package br.com.daldadex.iti.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.data.dto.ListCredentialsResponseDTO
import br.com.daldadex.iti.paymentcheckout.data.mapper.ListCredentialsDataMapper
import br.com.daldadex.iti.paymentcheckout.data.mapper.ListCredentialsErrorMapper
import br.com.daldadex.iti.paymentcheckout.data.repository.CheckoutRepositoryImpl
import br.com.daldadex.iti.paymentcheckout.core.Failure
import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.domain.entity.UnregisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CredentialsErrorScreenFactory.CredentialsErrorType
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toCheckoutErrorModel
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toLimitsScreenEvent
import com.daldadex.iti.data.session.EntityType
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The credentials calls stop at their hidden platform header before sending; here the request the
 * checkout builds is read as the service's converter writes it, and its handling of the server's
 * answer runs on that answer.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAnswerTest {

    /**
     * Each test instance gets its own test feature, which supplies the `api` and the `server`
     * whose request count is checked below.
     */
    private val feature = PaymentCheckoutTestFeature()

    /**
     * Closed after every test, so no feature outlives its test.
     */
    @After
    fun tearDown() = feature.close()

    /**
     * The parameters whose fields the request test reads back: amount 40.0, the e-mail key,
     * QRCODE_PIX_D and order-1.
     */
    private val params = PaymentCheckoutParameters(
        amount = 40.0,
        destinationHolder = DestinationHolder(
            name = "Ana",
            key = PixKey(PixKey.KeyType.EMAIL, "ana@iti.com"),
            bankAccount = BankAccount(accountNumber = "1234", accountType = "CC")
        ),
        entryMode = EntryMode.QRCODE_PIX_D,
        paymentDetails = PaymentDetails(paymentOrderId = "order-1")
    )

    /**
     * A sample answer with two cards (one registered, one not), one account, a disclaimer and a
     * null notification. Its due-date charge totals 55.5, the original 50.0 plus a fine of 5.5.
     */
    private val answer = """
        {"directToReviewScreen":false,"title":"Como você quer pagar?","subtitle":"Saldo","notification":null,
         "payment":{"code":"PIX","label":"Pix","date":"2030-01-02"},
         "credentials":{
           "cards":[{"uuid":"c1","label":"Visa final 1234","network":"visa","available":true,"isRegistered":true,"fee":{"value":1.5}},
                    {"uuid":"c2","label":"Novo cartão","network":"elo","available":true,"isRegistered":false}],
           "accounts":[{"number":"987","name":"Conta iti","isDefault":true,"isActive":true,"balance":100.0}],
           "disclaimer":{"details":{"title":"Taxa","body":"Cartão tem taxa","note":""},"summary":{"text":"Saiba mais","link":"x"}}},
         "qrCodeData":{"endToEndId":"E2E1","qrCodeEmv":"000201",
           "destinationHolder":{"name":"Loja","entityType":"J","documentNumber":"12345678000199",
             "key":{"type":"cnpj","value":"12345678000199"},"bankAccount":{"bank":"341","bankName":"Banco","branch":"1","accountNumber":"22","checkDigit":"3"}},
           "sourceHolder":{"entityType":"F"},
           "qrCodeDetails":{"modalityType":"dinamico","txid":"tx1","amount":50.0,
             "charge":{"type":"cobv","debtor":{"name":"Ana","document":"12345678901"},
               "amount":{"original":50.0,"total":55.5,"fine":5.5}}},
           "payment":{"paymentOrderId":"order-2"}}}
    """.trimIndent()

    /**
     * `with` brings the mapper's member extensions into scope, so the parsed DTO can be turned
     * into the domain entity.
     */
    private fun answer(json: String) = with(ListCredentialsDataMapper) {
        Gson().fromJson(json, ListCredentialsResponseDTO::class.java).toListCredentialsEntity()
    }

    @Test
    fun `the credentials request carries the payment and its answer lists the account before the cards`() {
        val entity = answer(answer)

        // Serializing the DTO with Gson and reading it back as a JSONObject means the assertions
        // check the field names exactly as Gson writes them.
        val request = JSONObject(Gson().toJson(with(ListCredentialsDataMapper) { params.toRequestDTO() }))
        assertEquals("QRCODE_PIX_D", request.getString("checkoutType"))
        assertEquals("order-1", request.getJSONObject("payment").getString("paymentOrderId"))
        assertEquals("ana@iti.com", request.getJSONObject("destinationHolder").getJSONObject("key").getString("value"))
        // The amount goes under "transaction", not at the top level of the request.
        assertEquals(40.0, request.getJSONObject("transaction").getDouble("amount"), 0.0)

        val list = entity.credentials.list
        // The account comes first even though the JSON lists the cards before it. The
        // `isRegistered` flag then splits the cards into registered and unregistered entries.
        assertTrue(list[0] is Account)
        assertTrue(list[1] is RegisteredCard)
        assertTrue(list[2] is UnregisteredCard)
        assertEquals(1.5, (list[1] as RegisteredCard).fee.value, 0.0)
        assertEquals("Saiba mais", entity.credentials.disclaimer!!.summary.text)
        // A null notification in the answer becomes an empty string.
        assertEquals("", entity.notification)
    }

    @Test
    fun `a due-date QR code in the answer rebuilds the payment with the charge's total and its due-date amounts`() {
        val entity = answer(answer)

        val qrCode = entity.qrCodeData!!
        // The order id comes from the QR code's own payment block ("order-2"), not from the
        // parameters' "order-1".
        assertEquals("order-2", qrCode.paymentOrderId)
        // The raw entity type "J" maps to EntityType.PJ.
        assertEquals(EntityType.PJ, qrCode.destinationHolder.entityType)
        assertEquals("Banco", qrCode.destinationHolder.bankAccount.bankName)

        // The rebuilt amount is the charge total 55.5, not the parameters' 40.0 or the QR amount
        // of 50.0. The entry mode and the parameters' payment details are kept as they were.
        val rebuilt = qrCode.buildCheckoutParameters(params)
        assertEquals(55.5, rebuilt.amount, 0.0)
        assertEquals(EntryMode.QRCODE_PIX_D, rebuilt.entryMode)
        assertEquals("E2E1", rebuilt.endToEndId)
        assertEquals(5.5, rebuilt.qrCodeDetails!!.fine!!, 0.0)
        assertEquals("Ana", rebuilt.qrCodeDetails!!.qrCodeDebtorName)
        // The source entity type stays the raw "F" string, unlike the destination's, which is
        // mapped.
        assertEquals("F", rebuilt.qrCodeDetails!!.sourceEntityType)
        assertEquals(params.paymentDetails, rebuilt.paymentDetails)
    }

    @Test
    fun `a limit error the server names opens its limits screen, and any other code is unexpected`() {
        val response = Gson().fromJson(
            """{"error":{"code":"DAILY_LIMIT_EXCEEDED","title":"Limite","subTitle":"Você atingiu","limit":"R$ 100","limitAvailable":"R$ 0"}}""",
            ListCredentialsResponseDTO::class.java
        )
        // The error code in the response selects the domain error entity.
        val error = ListCredentialsErrorMapper.toDomainError(response.error!!)

        assertTrue(error is PixCredentialsErrorEntity.DailyLimitExceededError)
        val model = error.toCheckoutErrorModel()
        assertEquals(CredentialsErrorType.DailyLimitExceededError, model.type)
        // The screen model's notification joins the limit and the available limit with a newline.
        assertEquals("R$ 100\nR$ 0", model.notification)
        // A daily-limit error leads to the event that opens the Pix limits screen.
        assertEquals(PaymentCheckoutViewEvent.OpenManagePixLimitsScreen, error.toLimitsScreenEvent())

        val other = ListCredentialsErrorMapper.toDomainError(response.error!!.copy(errorCode = "OTHER"))
        // Any unmapped code becomes UnexpectedError carrying that code. The equality check
        // compares the carried code.
        assertEquals(PixCredentialsErrorEntity.UnexpectedError("OTHER"), other)
    }

    @Test
    fun `a failed due date update is the unexpected scheduling error`() {
        val outcome = runBlocking {
            // The repository runs against the test feature's real `api`.
            CheckoutRepositoryImpl(feature.api).updateDuePaymentQRCode("order-1", "2030-01-02")
        }

        // Zero requests reached the server, so the failure arises before sending, and the
        // repository maps it to the unexpected due-date scheduling error.
        assertEquals(0, feature.server.requestCount)
        assertEquals(
            PixCredentialsErrorEntity.UnexpectedDueDateQRCodeSchedulingError(),
            (outcome as Failure).error
        )
    }
}
