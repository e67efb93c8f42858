/*
 * Runs the selling-detail use cases through the real repository and network data source against
 * MyBusinessManageTestServer. Each use case is given Dispatchers.Unconfined, so its flow runs
 * inside runBlocking and toList returns every emission. Each test enqueues bodies in the exact
 * order the calls will be made, reads the last emission, and then takes the recorded requests in
 * order to check their query parameters. One ErrorCounterBO per test instance is shared by all the
 * use cases, so counts add up across executions.
 */
package br.com.daldadex.iti.mybusinessmanage

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.TypeAction
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusType
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.NetworkSellingDetailDataSource
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.InformationType
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPayerInformationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPaymentUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailReceivementUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailStatusUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class SellingDetailUseCasesTest {

    /**
     * A new server is built for each test instance and shut down in tearDown.
     */
    private val backend = MyBusinessManageTestServer()
    /**
     * Passed to each use case so the tests can read how many failures were counted.
     */
    private val errorCounter = ErrorCounterBO()
    /**
     * The repository reaches the server through the api that the test server builds.
     */
    private val repository = SellingDetailRepositoryImpl(NetworkSellingDetailDataSource(backend.api))

    @After
    fun tearDown() = backend.close()

    @Test
    fun `the selling detail is loaded by statement id with its cards, buttons and actions in position order`() = runBlocking {
        // Cards, buttons and actions arrive out of position order, so the assertions below show
        // the mapping sorts them.
        backend.answer(
            """{"title":"Venda","information":{"icon":"i","title":"Cartão","description":"d","value":"123","date":"01/03"},
               "cards":[{"position":2,"type":"RECEIPT"},{"position":1,"type":"STATUS"}],
               "buttons":[{"position":2,"enabled":true,"call_to_action":{"name":"b2","segue":"s2"}},
                          {"position":1,"enabled":false,"has_background":true,"call_to_action":{"name":"b1","segue":"s1","tag":"t1"}}],
               "actions":[{"id":"a2","type":"SWITCH_BUTTON","name":"É venda","position":2,"tracking":{"tag":"tg","token":"tk"}},
                          {"id":"a1","type":"SWITCH_BUTTON","name":"Outro","position":1,"data":[{"name":"k","value":"v"}]}]}"""
        )

        // Unconfined runs the flow on the calling thread, so toList finishes with every emission
        // once the response is read.
        val results = SellingDetailMainUseCase(repository, Dispatchers.Unconfined, errorCounter).execute("st-1").toList()

        // The flow emits Loading before the result.
        assertEquals(Result.Loading, results.first())
        val vo = (results.last() as Result.Success<SellingDetailVO>).data!!
        // Sorted by position: RECEIPT (2) and STATUS (1) become STATUS, RECEIPT.
        assertEquals(listOf(TypeCard.STATUS, TypeCard.RECEIPT), vo.cards!!.map { it.type })
        assertEquals(listOf("s1", "s2"), vo.buttons!!.map { it.callToAction?.getSegue() })
        // After sorting, the first button is the position 1 one, the only one that set
        // has_background.
        assertTrue(vo.buttons!!.first().hasBackground)
        assertEquals("t1", vo.buttons!!.first().callToAction?.getTagAction())
        // The information's value field is mapped to nsu.
        assertEquals("123", vo.information?.nsu)
        assertEquals(listOf("a1", "a2"), vo.actions!!.map { it.id })
        assertEquals(TypeAction.SWITCH_BUTTON, vo.actions!!.first().type)
        // a1, with position 1, comes first and carries the single data entry k=v.
        assertEquals("v", vo.actions!!.first().data!!.single().value)
        // a2 comes last and keeps its tracking token.
        assertEquals("tk", vo.actions!!.last().tracking?.token)
        // The only request, taken first, carries the statement id in its query.
        assertTrue(backend.takeRequest().path!!.contains("statement_id=st-1"))
        // A successful load leaves the counter at zero.
        assertEquals(0, errorCounter.count)
    }

    @Test
    fun `a failed call reaches the collector as a counted Charon error and the next success resets the count`() = runBlocking {
        val useCase = SellingDetailMainUseCase(repository, Dispatchers.Unconfined, errorCounter)
        // Two failures are queued, one for each of the next two executions.
        backend.answer("""{"message":"falhou"}""", code = 500)
        backend.answer("""{"message":"falhou"}""", code = 503)

        // The first execution uses the 500 answer and counts one error; its result is discarded.
        useCase.execute("st-1").toList()
        // The second execution uses the 503 answer, and its final emission is an Error.
        val error = (useCase.execute("st-1").toList().last() as Result.Error).exception

        assertTrue(error is MyBusinessCharonException)
        // The Charon exception wraps Retrofit's HttpException, whose code is the 503 of the second
        // answer.
        assertEquals(503, ((error as MyBusinessCharonException).throwable as HttpException).code())
        // Both failures are counted: 1 after the 500 and 2 after the 503.
        assertEquals(2, errorCounter.count)

        // A success answer for the third execution.
        backend.answer("""{"title":"Venda"}""")
        assertTrue(useCase.execute("st-1").toList().last() is Result.Success)
        // The success brings the count from 2 back to 0.
        assertEquals(0, errorCounter.count)
    }

    @Test
    fun `the status card keeps a known status type, drops an unknown one and carries its detail lines`() = runBlocking {
        val useCase = SellingDetailStatusUseCase(repository, Dispatchers.Unconfined, errorCounter)
        // The first answer has a known type, one inner detail line, a detail and a call to action.
        backend.answer(
            """{"icon":"i","title":"Cancelada","type":"CANCELLATION","inner_details":[{"title":"Data","value":"01/03"}],
               "details":{"title":"Motivo","value":"pedido"},"call_to_action":{"name":"Ver","segue":"see"}}"""
        )
        // The second answer has a type that is not in the enum.
        backend.answer("""{"title":"Aprovada","type":"SOMETHING_NEW"}""")

        val cancelled = (useCase.execute("st-1").toList().last() as Result.Success<SellingDetailStatusVO>).data!!
        // The second execution reads the second queued answer.
        val unknown = (useCase.execute("st-1").toList().last() as Result.Success<SellingDetailStatusVO>).data!!

        assertEquals(SellingDetailStatusType.CANCELLATION, cancelled.type)
        assertEquals("Data" to "01/03", cancelled.details.single().let { it.label to it.value })
        assertEquals("Motivo", cancelled.detail?.label)
        assertEquals("see", cancelled.callToAction?.getSegue())
        // An unknown type becomes null instead of failing the whole result, and the title is still
        // mapped.
        assertNull(unknown.type)
        assertEquals("Aprovada", unknown.title)
    }

    @Test
    fun `payment, receipts, payer and Pix cards map their lines`() = runBlocking {
        // Payment answer, with one bold line and one line that has no is_bold.
        backend.answer(
            """{"flag":"visa","card_name":"Crédito","card_number":"**** 1234",
               "details":[{"is_bold":true,"label":"Taxa","value":"R$ 1,00"},{"label":"Valor","value":"R$ 9,00"}]}"""
        )
        // Receipts answer; only the first receivement has an information block.
        backend.answer(
            """{"icon":"i","title":"Recebimentos","receivements":[
                {"icon":"r","date":"02/03","status":"Pago","value":"R$ 9,00","information":{"type":"BOTTOM_SHEET","icon":"x","title":"Sobre","content":"texto"}},
                {"date":"03/03","status":"Previsto","value":"R$ 1,00"}]}"""
        )
        // Payer answer, with its details out of position order.
        backend.answer(
            """{"user_name":"Ana","payment_info":"Pagador","payment_details":[{"title":"CPF","value":"***","position":2},{"title":"Banco","value":"iti","position":1}]}"""
        )
        // Pix answer, with its details out of position order, plus a description and a final
        // value.
        backend.answer(
            """{"icon":"p","title":"Pix","position":3,"details":[{"title":"Chave","value":"k","position":2},{"title":"Id","value":"e2e","position":1}],
               "description":{"title":"Mensagem","value":"obrigado"},"final_value":{"title":"Total","value":"R$ 10,00"}}"""
        )

        // The use cases must run in the same order as the answers were queued (payment, receipts,
        // payer, Pix), since each takes the next body from the server.
        val payment = (SellingDetailPaymentUseCase(repository, Dispatchers.Unconfined, errorCounter)
            .execute("st-1").toList().last() as Result.Success<SellingDetailPaymentVO>).data!!
        val receipts = (SellingDetailReceivementUseCase(repository, Dispatchers.Unconfined, errorCounter)
            .execute("st-1").toList().last() as Result.Success<SellingDetailReceivementVO>).data!!
        val payer = (SellingDetailPayerInformationUseCase(repository, Dispatchers.Unconfined, errorCounter)
            .execute("st-1").toList().last() as Result.Success<SimpleInlineListVO>).data!!
        val pix = (SellingDetailPixUseCase(repository, Dispatchers.Unconfined, errorCounter)
            .execute("st-1").toList().last() as Result.Success<InlineListVO>).data!!

        // The missing is_bold becomes false.
        assertEquals(listOf(true, false), payment.details.map { it.isBold })
        assertEquals("**** 1234", payment.cardNumber)
        assertEquals(listOf("02/03", "03/03"), receipts.receivements.map { it.date })
        assertEquals(InformationType.BOTTOM_SHEET, receipts.receivements.first().information?.type)
        assertEquals("texto", receipts.receivements.first().information?.content)
        // A receivement without information maps it to null.
        assertNull(receipts.receivements.last().information)
        assertEquals("Ana", payer.username)
        // Sorted by position: Banco (1) comes before CPF (2).
        assertEquals(listOf("Banco", "CPF"), payer.details.map { it.title })
        // Sorted by position with titles mapped to name: Id (1), then Chave (2).
        assertEquals(listOf("Id", "Chave"), pix.lines.map { it.name })
        assertEquals("obrigado", pix.description?.value)
        assertEquals("Total" to "R$ 10,00", pix.finalValue?.let { it.name to it.value })
        // Takes the four requests in order, one from each use case.
        val paths = List(4) { backend.takeRequest().path!! }
        assertTrue(paths.all { it.contains("statement_id=st-1") })
    }

    @Test
    fun `an empty answer on success becomes an error instead of an empty card`() = runBlocking {
        // A literal JSON null gives a successful response with no body.
        backend.answer("null")

        val result = SellingDetailPaymentUseCase(repository, Dispatchers.Unconfined, errorCounter).execute("st-1").toList().last()

        // The use case turns the missing body into an Error with its own message constant.
        assertEquals(SellingDetailPaymentUseCase.ERROR_MESSAGE_PAYMENT_NOT_FOUND, (result as Result.Error).exception.message)
    }

    @Test
    fun `a Pix sale is classified by statement id and flag, with no body back`() = runBlocking {
        // An empty body with code 200 stands for the endpoint's reply.
        backend.answer("")

        val result = SellingDetailClassifyPixSaleUseCase(repository, Dispatchers.Unconfined, errorCounter)
            .execute(ClassifySalePixRequest(statementId = "st-9", isSale = true)).toList().last()

        // Success with null data is expected, since nothing comes back to map.
        assertEquals(Result.Success(null), result)
        val request = backend.takeRequest()
        // The statement id and the flag travel in the query of a POST, as status=true for isSale =
        // true.
        assertEquals("POST", request.method)
        assertTrue(request.path!!.contains("statement_id=st-9"))
        assertTrue(request.path!!.contains("status=true"))
    }
}
