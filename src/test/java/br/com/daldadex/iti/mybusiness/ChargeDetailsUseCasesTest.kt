/*
 * Drives three charge use cases of the business area from the server's raw JSON to their view
 * objects or results, through the real network data sources and repositories. Each test queues one
 * answer on MyBusinessTestServer and runs a use case on Dispatchers.Unconfined with a new
 * ErrorCounterBO. It collects the whole flow and reads the last value as the outcome. The tests
 * then check the mapped fields and, through the server, what was sent.
 */
package br.com.daldadex.iti.mybusiness

import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.chargedelete.NetworkChargeDeleteDataSource
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsNetworkDataSource
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.model.ButtonVO
import br.com.daldadex.iti.mybusiness.data.model.PaymentLinkCardVO
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsPixVO
import br.com.daldadex.iti.mybusiness.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeDetailsUseCasesTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own server
     * and repository, and tearDown closes it.
     */
    private val backend = MyBusinessTestServer()
    private val repository = ChargeDetailsRepositoryImpl(ChargeDetailsNetworkDataSource(backend.api))

    @After
    fun tearDown() = backend.close()

    @Test
    fun `a link charge shows its link card, receiver, details and typed buttons`() = runBlocking {
        backend.answer(
            """{"title":"Cobrança","payment_link_card":{"position":1,"title":"Link","content":"https://pay/1","copy_allowed":true},
               "receiver":{"name":"Loja","profile_image_name":"p"},
               "charge_details":{"title":"Detalhes","charge_informations":[{"name":"Valor","value":"R$ 5"}],"pix_key":{"name":"Chave","value":"k"}},
               "buttons":[{"position":1,"type":"secondary","enabled":true,"call_to_action":{"segue":"share"}},{"type":"odd"}]}"""
        )

        // Unconfined runs the use case in the runBlocking thread, so toList ends once the flow
        // completes. Taking last() skips any earlier emissions and keeps the final result.
        val vo = (GetChargeDetailsLinkUseCase(repository, Dispatchers.Unconfined, ErrorCounterBO())
            .execute("sale-1").toList().last() as Result.Success).data as ChargeDetailsLinkVO

        assertEquals(PaymentLinkCardVO.Type.PAYMENT_LINK, vo.paymentLink?.type)
        assertEquals("https://pay/1", vo.paymentLink?.subtitle)
        assertTrue(vo.paymentLink!!.allowCopy)
        assertEquals("Loja", vo.receiver?.name)
        assertEquals("R$ 5", vo.details?.cardInformations?.single()?.value)
        assertEquals("k", vo.details?.pixKey?.value)
        // The first button's "secondary" maps to SECONDARY. The second button's "odd" is not a
        // known type and comes out as PRIMARY.
        assertEquals(listOf(ButtonVO.Type.SECONDARY, ButtonVO.Type.PRIMARY), vo.buttons.map { it.type })
        assertEquals("share", vo.buttons.first().callToAction?.segue)
        // The sale id is sent as the query parameter sale_id.
        assertTrue(backend.takePath().contains("sale_id=sale-1"))
    }

    @Test
    fun `a Pix charge shows its QR code card and the charge's lines`() = runBlocking {
        backend.answer(
            """{"charge_pix_card_qrcode":{"qr_code":"000201","share_message":"Pague","share_allowed":true},
               "charge_pix_card_details":{"title":"Pix","details":[{"title":"b","value":"2","position":2},{"title":"a","value":"1","position":1}],
                                          "final_value":{"title":"Total","value":"R$ 3"}}}"""
        )

        val vo = (GetChargeDetailsPixUseCase(repository, Dispatchers.Unconfined, ErrorCounterBO())
            .execute("sale-2").toList().last() as Result.Success).data as ChargeDetailsPixVO

        assertEquals(PaymentLinkCardVO.Type.PIX, vo.paymentLink?.type)
        // The Pix card's qr_code value is carried in the card's imageUrl field.
        assertEquals("000201", vo.paymentLink?.imageUrl)
        assertEquals("Pague", vo.paymentLink?.shareMessage)
        // The details arrive with positions 2 then 1 and come out ordered by position, as "a" then
        // "b".
        assertEquals(listOf("a", "b"), vo.details?.items?.map { it.label })
        assertEquals("R$ 3", vo.details?.finalValue?.value)
    }

    @Test
    fun `deleting a charge posts its sale id and ends in success`() = runBlocking {
        // An empty JSON object is enough for the delete call to end in success.
        backend.answer("{}")

        val results = DeleteChargeUseCase(
            ChargeDeleteRepositoryImpl(NetworkChargeDeleteDataSource(backend.api)), Dispatchers.Unconfined, ErrorCounterBO()
        ).execute("sale-9").toList()

        assertTrue(results.last() is Result.Success)
        // The POST body carries the sale id as a single sale_id field.
        val request = backend.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("""{"sale_id":"sale-9"}""", request.body.readUtf8())
    }
}
