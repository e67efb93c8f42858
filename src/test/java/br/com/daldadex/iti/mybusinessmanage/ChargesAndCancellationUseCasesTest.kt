/*
 * Exercises the manage feature's charge and cancellation use cases against
 * MyBusinessManageTestServer. Each test queues the backend's JSON answers, runs a use case on
 * Dispatchers.Unconfined inside runBlocking, keeps the last emitted Result and checks how the
 * repository mapped it. The requests the server recorded show which query or body each call sent.
 * Reflection proxies stand in for the EJ9 API: one fails on any call, and one scripts and records
 * answers. A shared ErrorCounterBO shows how many failures the use cases counted.
 */
package br.com.daldadex.iti.mybusinessmanage

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.NetworkCancellationDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.NetworkChargeDeleteDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsNetworkDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationConfirmVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.StatementEj9Response
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.SNC18Exception
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.SNCError
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Proxy
import java.net.UnknownServiceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargesAndCancellationUseCasesTest {

    private val backend = MyBusinessManageTestServer()
    /**
     * JUnit builds a new test instance for each test, so this count starts over in each test and
     * adds up failures across that test's calls.
     */
    private val errorCounter = ErrorCounterBO()
    /**
     * Shared by both charge-detail tests; only the use case and the answer differ.
     */
    private val chargeDetails = ChargeDetailsRepositoryImpl(ChargeDetailsNetworkDataSource(backend.api))

    @After
    fun tearDown() = backend.close()

    @Test
    fun `a payment-link charge is loaded by sale id with its cards, details lines and buttons`() = runBlocking {
        backend.answer(
            """{"title":"Cobrança","info_card":{"type":"INFO","position":1,"title":"Atenção","content":"expira"},
               "payment_link_card":{"position":2,"title":"Link","content":"https://pay","share_allowed":true,"copy_allowed":false},
               "receiver":{"name":"Loja","profile_image_name":"img"},
               "charge_details":{"type":"DETAILS","position":3,"title":"Detalhes",
                 "charge_informations":[{"name":"Vencimento","value":"10/03"},{"name":"Parcelas","value":"1x"}],
                 "final_value":{"name":"Total","value":"R$ 5,00"},"description":{"name":"Descrição"}},
               "buttons":[{"position":1,"type":"secondary","enabled":true,"call_to_action":{"name":"Excluir","segue":"delete"}},{"type":"NEW"}]}"""
        )

        // Unconfined runs the flow on the runBlocking thread, and last() skips any earlier
        // emissions to keep the final Result.
        val result = GetChargeDetailsLinkUseCase(chargeDetails, Dispatchers.Unconfined, errorCounter).execute("s-1").toList().last()

        val vo = (result as Result.Success<ChargeDetailsVO>).data as ChargeDetailsLinkVO
        assertEquals("expira", vo.infoCard?.content)
        // The JSON gives this card no type, so PAYMENT_LINK is set by the mapping itself.
        assertEquals(PaymentLinkCardVO.Type.PAYMENT_LINK, vo.paymentLinkCard?.type)
        assertEquals("https://pay", vo.paymentLinkCard?.content)
        assertTrue(vo.paymentLinkCard!!.shareAllowed)
        assertEquals("Loja", vo.receiver?.name)
        assertEquals(listOf("Vencimento", "Parcelas"), vo.chargeDetails!!.chargeInformations.map { it.name })
        assertEquals("R$ 5,00", vo.chargeDetails!!.finalValue?.value)
        // Worked case: the lowercase secondary maps to SECONDARY. The second button, typed NEW and
        // with no call to action, comes out as PRIMARY.
        assertEquals(listOf(ButtonVO.Type.SECONDARY, ButtonVO.Type.PRIMARY), vo.buttons.map { it.getType() })
        assertEquals("delete", vo.buttons.first().getCallToAction()?.getSegue())
        // The id passed to execute reaches the backend as the sale_id query.
        assertTrue(backend.takeRequest().path!!.contains("sale_id=s-1"))
    }

    @Test
    fun `a Pix charge carries its QR code card and a details card whose description needs both name and value`() = runBlocking {
        backend.answer(
            """{"title":"Pix","charge_pix_card_qrcode":{"position":1,"qr_code":"000201","title":"QR","content":"copia","share_message":"pague","copy_allowed":true},
               "charge_pix_card_details":{"title":"Detalhes","details":[{"title":"Chave","value":"k","position":1}],"final_value":{"title":"Total","value":"R$ 2,00"}}}"""
        )

        val vo = (GetChargeDetailsPixUseCase(chargeDetails, Dispatchers.Unconfined, errorCounter)
            .execute("s-2").toList().last() as Result.Success<ChargeDetailsVO>).data as ChargeDetailsPixVO

        // The QR card gets the PIX type from the mapping, where the payment-link card got
        // PAYMENT_LINK.
        assertEquals(PaymentLinkCardVO.Type.PIX, vo.qrCodeCard?.type)
        assertEquals("000201", vo.qrCodeCard?.qrCode)
        assertEquals("pague", vo.qrCodeCard?.shareMessage)
        // Detail lines take their name from each entry's title.
        assertEquals(listOf("Chave"), vo.chargeDetails!!.lines.map { it.name })
        assertEquals("Total", vo.chargeDetails!!.finalValue?.name)
        // Null because the answer has neither a description name nor a description value.
        assertNull(vo.chargeDetails!!.description)
        // An answer without buttons gives an empty list, not null.
        assertTrue(vo.buttons.isEmpty())
    }

    @Test
    fun `deleting a charge posts its sale id, and a refusal comes back as a counted error`() = runBlocking {
        val useCase = DeleteChargeUseCase(
            ChargeDeleteRepositoryImpl(NetworkChargeDeleteDataSource(backend.api)), Dispatchers.Unconfined, errorCounter
        )
        // Two answers, used in order: the first call succeeds and the second gets a 422 refusal.
        backend.answer("""{"deleted":true}""")
        backend.answer("""{"type":"SNC4"}""", code = 422)

        assertTrue(useCase.execute("s-3").toList().last() is Result.Success)
        val request = backend.takeRequest()
        assertEquals("POST", request.method)
        // The body is exactly the sale id as JSON.
        assertEquals("""{"sale_id":"s-3"}""", request.body.readUtf8())

        assertTrue((useCase.execute("s-3").toList().last() as Result.Error).exception is MyBusinessCharonException)
        // Only the refusal is counted; the success left the counter untouched.
        assertEquals(1, errorCounter.count)
    }

    @Test
    fun `the cancellation confirm screen is loaded by statement id with its details, information and funds warning`() = runBlocking {
        // This proxy fails on any call, so the test also shows the confirm screen reads only the
        // main API.
        val noEj9 = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyBusinessEj9Api::class.java)) { _, _, _ ->
            error("not called by the confirm screen")
        } as MyBusinessEj9Api
        val useCase = CancellationConfirmUseCase(
            CancellationRepositoryImpl(NetworkCancellationDataSource(backend.api, noEj9)), Dispatchers.Unconfined, errorCounter
        )
        backend.answer(
            """{"title":"Cancelar venda","description":"Confira","screen_details":[{"name":"Valor","value":"R$ 9,00"}],
               "cancellation_information":{"type":"INFO","title":"Estorno","icon":"i","content":"c",
                 "cancellation_informations":[{"name":"Taxa","value":"R$ 1,00"}],"final_value":{"name":"Total","value":"R$ 10,00"}},
               "insufficient_funds":{"type":"WARNING","title":"Saldo","icon":"w","content":"sem saldo"},
               "buttons":[{"position":1,"type":"PRIMARY","enabled":true,"call_to_action":{"name":"Confirmar","segue":"confirm"}}]}"""
        )

        val vo = (useCase.execute("st-4").toList().last() as Result.Success<CancellationConfirmVO>).data!!

        // Screen details keep the name and value pairs as sent.
        assertEquals("Valor" to "R$ 9,00", vo.screenDetailsVO.single().let { it.name to it.value })
        assertEquals("Taxa", vo.cancellationInformation!!.information.single().name)
        assertEquals("R$ 10,00", vo.cancellationInformation!!.finalValue?.value)
        assertEquals("sem saldo", vo.insufficientFunds?.content)
        assertEquals("confirm", vo.buttons.single().getCallToAction()?.getSegue())
        assertTrue(backend.takeRequest().path!!.contains("statement_id=st-4"))
    }

    @Test
    fun `a cancellation simulation passes only when the EJ9 answer says success true, and the request follows it`() = runBlocking {
        // Scripted success values for the two simulations, taken in order.
        val answers = ArrayDeque(listOf("true", "false"))
        val sent = mutableListOf<String>()
        // Records each EJ9 call as its method name and statement id. A simulation answers with a
        // Gson LinkedTreeMap, like an untyped JSON object; every other method returns null.
        val ej9 = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyBusinessEj9Api::class.java)) { _, method, args ->
            sent += "${method.name}:${(args[0] as StatementEj9Response).statementId}"
            if (method.name == "simulateSaleCancellation") {
                LinkedTreeMap<String, String>().apply { put("success", answers.removeFirst()) }
            } else {
                null
            }
        } as MyBusinessEj9Api
        val repository = CancellationRepositoryImpl(NetworkCancellationDataSource(backend.api, ej9))
        val simulate = SimulateCancellationUseCase(repository, Dispatchers.Unconfined, errorCounter)

        assertTrue(simulate.execute("st-5").toList().last() is Result.Success)
        // A success value of false becomes a counted MyBusinessCharonException wrapping an
        // UnknownServiceException.
        val refused = (simulate.execute("st-5").toList().last() as Result.Error).exception as MyBusinessCharonException
        assertTrue(refused.throwable is UnknownServiceException)
        assertEquals(1, errorCounter.count)

        // The recorded calls below show that the request makes only the apply call, with no
        // simulation of its own.
        assertTrue(RequestCancellationUseCase(repository, Dispatchers.Unconfined, errorCounter).execute("st-5").toList().last() is Result.Success)
        assertEquals(
            listOf("simulateSaleCancellation:st-5", "simulateSaleCancellation:st-5", "applySaleCancellationEffect:st-5"),
            sent
        )
    }

    @Test
    fun `a backend SNC code becomes its own exception type with its error page, any other code none`() {
        // The same failure object goes in both as the wrapped exception's argument and as the
        // throwable argument below.
        val failure = IllegalStateException("409")
        val exception = MyBusinessCharonException(failure)

        // The SNC18 code maps to its own exception type together with its error entry.
        val response = SNCError.getErrorResponse(exception, failure, "SNC18")!!

        assertEquals(SNCError.SNC18, response.sncError)
        assertTrue(response.exception is SNC18Exception)
        // assertSame: the new exception keeps the very same throwable instance.
        assertSame(failure, response.exception.throwable)
        // A code with no dedicated type, or no code at all, gives null.
        assertNull(SNCError.getErrorResponse(exception, failure, "SNC4"))
        assertNull(SNCError.getErrorResponse(exception, failure, null))
    }
}
