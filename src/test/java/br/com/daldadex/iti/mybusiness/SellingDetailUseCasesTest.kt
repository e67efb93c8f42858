/*
 * Runs the selling detail, consolidated statement and store check use cases over real
 * repositories, data sources and MyBusinessApi against MyBusinessTestServer, and checks what their
 * flows emit. Answers are queued before each call, in the order the calls are made. Most runs use
 * Dispatchers.Unconfined, so the flow runs on the runBlocking thread. Every use case in a test
 * shares one ErrorCounterBO, whose count is read after each run.
 */
package br.com.daldadex.iti.mybusiness

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusiness.data.sellingdetail.NetworkSellingDetailDataSource
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.NetworkConsolidatedDataSource
import br.com.daldadex.iti.mybusiness.data.store.NetworkStoreDataSource
import br.com.daldadex.iti.mybusiness.data.store.StoreRepositoryImpl
import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusiness.domain.extensions.checkHttpErrorByCode
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusiness.domain.statement.GetConsolidatedUseCase
import br.com.daldadex.iti.mybusiness.domain.store.CheckIfStoreExistsUseCase
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellingDetailUseCasesTest {

    private val backend = MyBusinessTestServer()
    /**
     * Shared by the use cases of each test. The failure test expects the count to go back to 0
     * after a later successful call.
     */
    private val errorCounter = ErrorCounterBO()
    private val sellingDetail = SellingDetailMainUseCase(
        SellingDetailRepositoryImpl(NetworkSellingDetailDataSource(backend.api)), Dispatchers.Unconfined, errorCounter
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun `the selling detail is loaded by statement id with its cards and buttons in order`() = runBlocking {
        // Cards and buttons arrive out of position order. The assertions expect the mapping to
        // sort them by position.
        backend.answer(
            """{"title":"Venda","information":{"icon":"i","title":"Cartão","description":"d","value":"123","date":"01/03"},
               "cards":[{"position":2,"type":"RECEIPT"},{"position":1,"type":"STATUS"}],
               "buttons":[{"position":2,"enabled":true,"call_to_action":{"name":"b2","segue":"s2"}},
                          {"position":1,"enabled":false,"has_background":true,"call_to_action":{"name":"b1","segue":"s1","data":[{"name":"merchantId","value":"m"}],"tracking":{"tag":"t","token":"k"}}}],
               "actions":[{"name":"Cancelar venda","type":"CANCEL","segue":"cancel"}]}"""
        )

        // toList collects the whole flow before the asserts run.
        val results = sellingDetail.execute("st-1").toList()

        // Loading is emitted before any result.
        assertEquals(Result.Loading, results.first())
        val vo = (results.last() as Result.Success<SellingDetailVO>).data!!
        // Worked example: STATUS (position 1) comes before RECEIPT (position 2), even though the
        // answer lists RECEIPT first.
        assertEquals(listOf(TypeCard.STATUS, TypeCard.RECEIPT), vo.cards!!.map { it.type })
        assertEquals(listOf("s1", "s2"), vo.buttons!!.map { it.callToActionVO?.segue })
        assertTrue(vo.buttons!!.first().hasBackground)
        assertEquals("m", vo.buttons!!.first().callToActionVO?.dataKeyValues?.single()?.value)
        assertEquals("t", vo.buttons!!.first().callToActionVO?.tracking?.tag)
        // The information's value field is mapped to nsu.
        assertEquals("123", vo.information?.nsu)
        assertEquals("Cancelar venda", vo.actions!!.single().name)
        // The statement id is sent as the statement_id query parameter.
        assertTrue(backend.takePath().contains("statement_id=st-1"))
        assertEquals(0, errorCounter.count)
    }

    @Test
    fun `a failed call reaches the collector as a counted Charon error, then stops at the hidden log key`() = runBlocking {
        // The answer is a 500 with a status and message body. It is expected to reach the
        // collector as a MyBusinessCharonException that keeps the HTTP code.
        backend.answer("""{"status":"500","message":"falhou"}""", code = 500)
        val emitted = mutableListOf<Result<SellingDetailVO>>()

        // on the collector's own dispatcher flowOn adds no channel, so the error is delivered before the log stop
        val onCollector = SellingDetailMainUseCase(
            SellingDetailRepositoryImpl(NetworkSellingDetailDataSource(backend.api)),
            coroutineContext[ContinuationInterceptor] as CoroutineDispatcher, errorCounter
        )
        // runCatching keeps whatever the collection throws, so the results emitted before it can
        // still be checked.
        val stop = runCatching { onCollector.execute("st-1").collectTo(emitted) }.exceptionOrNull()

        val error = (emitted.last() as Result.Error).exception
        assertTrue(error is MyBusinessCharonException)
        assertTrue(error.checkHttpErrorByCode(500))
        // The single failed call counts once.
        assertEquals(1, errorCounter.count)
        // the error's log keys are hidden strings whose data the file holds empty
        assertTrue(stop is IndexOutOfBoundsException)

        // A later successful call through the class's use case, sharing the same counter, is
        // expected to reset the count to 0.
        backend.answer("""{"title":"Venda"}""")
        sellingDetail.execute("st-1").toList()
        assertEquals(0, errorCounter.count)
    }

    @Test
    fun `the consolidated statement and the store check map the backend's answers`() = runBlocking {
        // Queued in call order: the consolidated answer first, then the store check's answer.
        backend.answer("""{"statement_consolidated":{"icon":"c","description":"Hoje","details":[{"is_highlighted":true,"label":"Vendas","value":"R$ 10"},{"label":"Taxas","value":"R$ 1"}]}}""")
        backend.answer("""{"exist":true}""")

        val consolidated = GetConsolidatedUseCase(
            ConsolidatedRepositoryImpl(NetworkConsolidatedDataSource(backend.api)), Dispatchers.Unconfined, errorCounter
        ).execute().toList().last() as Result.Success
        val store = CheckIfStoreExistsUseCase(
            StoreRepositoryImpl(NetworkStoreDataSource(backend.api)), Dispatchers.Unconfined, errorCounter
        ).execute().toList().last() as Result.Success

        val details = consolidated.data!!.details
        // The details carry no id in the answer. Their ids are expected to be their positions as
        // Long, so 0 and 1.
        assertEquals(listOf(0L, 1L), details.map { it.id })
        assertEquals(listOf(true, false), details.map { it.isHighlighted })
        assertEquals("Hoje", consolidated.data!!.description)
        // The store check's result is the answer's exist flag.
        assertEquals(true, store.data)
    }

    /**
     * Collects into a list the test owns, so items emitted before an exception stay visible.
     * toList returns nothing when the flow throws.
     */
    private suspend fun <T> Flow<T>.collectTo(list: MutableList<T>) = collect { list += it }
}
