/*
 * Drives the statement paging sources and the consolidated use case against a local test server
 * whose queued answers are taken in order, one per request. The sales and charges factories are
 * PagingSources. Each test loads a Refresh page with a null key and reads the Page or Error
 * result. Where paging goes on, the page's nextKey comes back as an Append key, so the server's
 * start_key and the last item's occurrence pass from one page into the next request. Day headers
 * are mixed with items in page.data, and describe() flattens both into strings so whole pages
 * compare at once.
 */
package br.com.daldadex.iti.mybusinessmanage

import androidx.paging.PagingSource
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.NetworkConsolidatedDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.NetworkStatementTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelinePagingSourceFactory
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.TimelineParams
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelinePagingSourceFactory
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.NetworkChargesTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetConsolidatedUseCase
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
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.TimelineParams as ChargesTimelineParams

@RunWith(RobolectricTestRunner::class)
class StatementTimelineTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and queue of
     * answers, and tearDown closes it.
     */
    private val backend = MyBusinessManageTestServer()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds the JSON of one sale with only the fields these tests read; the occurrence decides
     * which day header the item falls under and, for the last item, goes into the next key.
     */
    private fun sale(id: String, occurrence: String) =
        """{"id":"$id","sale_id":"s-$id","title":"Venda","value":"R$ 1,00","payment_occurrence":"$occurrence"}"""

    @Test
    fun `the sales timeline puts a date header before each day and pages by the server's start key`() = runBlocking {
        val source = StatementTimelinePagingSourceFactory(NetworkStatementTimelineDataSource(backend.api))
        // Three sales over two days, newest first: the first two share a day and the third is on
        // the day before.
        backend.answer("""{"start_key":77,"statement":[${sale("1", "2024-03-02T10:00:00")},${sale("2", "2024-03-02T09:00:00")},${sale("3", "2024-03-01T18:00:00")}]}""")

        // Refresh(null, 10, false) is a first load with no key, a load size of 10 and no
        // placeholders; the cast fails the test if the source answers with an Error.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page

        // Each day gets one header carrying the occurrence of that day's first item, so three
        // sales come out as five entries.
        assertEquals(
            listOf("H:2024-03-02T10:00:00", "1", "2", "H:2024-03-01T18:00:00", "3"),
            page.data.map { it.describe() }
        )
        // The next key pairs the server's start_key with the last item's occurrence, which tells
        // the next page which day it continues.
        assertEquals(TimelineParams(77, "2024-03-01T18:00:00"), page.nextKey)
        val path = backend.takeRequest().path!!
        // Even with no key the request carries the start_key parameter, written as the text null.
        assertTrue(path.contains("start_key=null"))

        // the next page goes on the same day as the last item: no new header
        backend.answer("""{"start_key":77,"statement":[${sale("4", "2024-03-01T08:00:00")}]}""")
        // Appending with the previous nextKey sends its start_key and occurrence back.
        val next = source.load(PagingSource.LoadParams.Append(page.nextKey!!, 10, false)) as PagingSource.LoadResult.Page
        // Item 4 falls on the same day as item 3, whose occurrence the key kept, so this page
        // holds no header.
        assertEquals(listOf("4"), next.data.map { it.describe() })
        // The server answers start_key 77 again, yet this page ends the paging.
        assertNull(next.nextKey)
        assertTrue(backend.takeRequest().path!!.contains("start_key=77"))
    }

    @Test
    fun `a failed page of sales ends as a paging error`() = runBlocking {
        val source = StatementTimelinePagingSourceFactory(NetworkStatementTimelineDataSource(backend.api))
        // With a 500 and an empty body, load returns an Error result instead of throwing.
        backend.answer("{}", code = 500)

        val result = source.load(PagingSource.LoadParams.Refresh(null, 10, false))

        assertTrue(result is PagingSource.LoadResult.Error)
    }

    @Test
    fun `the charges timeline maps each charge's type, sale and actions`() = runBlocking {
        val source = ChargesTimelinePagingSourceFactory(NetworkChargesTimelineDataSource(backend.api))
        // Two charges on one day: the first has a known type and two actions, the second an
        // unknown type and no actions field.
        backend.answer(
            """{"start_key":5,"charge":[
                {"id":"c1","type":"PIX","sale_id":"s1","title":"Cobrança","payment_occurrence":"2024-03-02T10:00:00",
                 "actions":[{"id":"d","type":"DELETE","title":"Excluir"},{"id":"o","type":"OTHER","title":"Ver"}]},
                {"id":"c2","type":"UNKNOWN","sale_id":"s2","payment_occurrence":"2024-03-02T08:00:00"}]}"""
        )

        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // The page mixes headers and items, and only the items are checked field by field.
        val items = page.data.filterIsInstance<StatementTimelineItemVO>()

        assertTrue(page.data.first() is StatementSaleHeaderVO)
        assertEquals(StatementTimelineItemVO.Type.PIX, items.first().type)
        assertEquals("s1", items.first().transactionId)
        // A known action type keeps its enum value, while the unrecognized OTHER falls back to
        // DEFAULT.
        assertEquals(listOf(ItemActionVO.Type.DELETE, ItemActionVO.Type.DEFAULT), items.first().actions.map { it.type })
        // An unknown charge type maps to null, and a missing actions field maps to an empty list.
        assertNull(items.last().type)
        assertTrue(items.last().actions.isEmpty())
        // The charges key is built like the sales key, from start_key and the last charge's
        // occurrence.
        assertEquals(ChargesTimelineParams(5, "2024-03-02T08:00:00"), page.nextKey)
    }

    @Test
    fun `a later page of charges with no start key is the last one`() = runBlocking {
        val source = ChargesTimelinePagingSourceFactory(NetworkChargesTimelineDataSource(backend.api))
        // The answer has neither a start_key nor any charges.
        backend.answer("""{"charge":[]}""")

        // An Append key whose occurrence is null, as when the previous page left none.
        val last = source.load(PagingSource.LoadParams.Append(ChargesTimelineParams(5, null), 10, false)) as PagingSource.LoadResult.Page

        assertNull(last.nextKey)
    }

    @Test
    fun `the consolidated statement numbers its lines and shows the charges button unless the server hides it`() = runBlocking {
        // Dispatchers.Unconfined starts the use case's work in the calling thread, so runBlocking
        // collects every emission.
        val useCase = GetConsolidatedUseCase(
            ConsolidatedRepositoryImpl(NetworkConsolidatedDataSource(backend.api)), Dispatchers.Unconfined, ErrorCounterBO()
        )
        backend.answer(
            """{"statement_consolidated":{"icon":"i","description":"Hoje","details":[
                {"is_highlighted":true,"label":"Vendas","value":"R$ 10,00"},{"is_highlighted":false,"label":"Taxas","value":"R$ 1,00"}]}}"""
        )
        // All three answers are queued up front, and the three execute calls below take them one
        // by one, in order.
        backend.answer("""{"statement_consolidated":{"charges_button_appear":false}}""")
        backend.answer("""{}""")

        // Only the last emission of each flow is read, and it must be a Success with data.
        val first = (useCase.execute().toList().last() as Result.Success<ConsolidatedStatementVO>).data!!
        val hidden = (useCase.execute().toList().last() as Result.Success<ConsolidatedStatementVO>).data!!
        val empty = (useCase.execute().toList().last() as Result.Success<ConsolidatedStatementVO>).data!!

        // Positions follow the order of the details in the JSON, counting from zero.
        assertEquals(listOf(0 to "Vendas", 1 to "Taxas"), first.details.map { it.position to it.label })
        assertTrue(first.details.first().isHighlighted)
        // The first answer has no charges_button_appear, yet the button shows; only an explicit
        // false hides it.
        assertTrue(first.chargesButtonAppear)
        assertEquals(false, hidden.chargesButtonAppear)
        // An empty object maps to a value equal to the default ConsolidatedStatementVO.
        assertEquals(ConsolidatedStatementVO(), empty)
    }

    /**
     * The when has no else branch, so headers and items are the only kinds of entry; an item
     * without an id becomes an empty string.
     */
    private fun StatementSaleVO.describe() = when (this) {
        is StatementSaleHeaderVO -> "H:$paymentOccurrence"
        is StatementTimelineItemVO -> id.orEmpty()
    }
}
