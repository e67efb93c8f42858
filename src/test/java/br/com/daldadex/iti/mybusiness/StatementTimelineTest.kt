/*
 * Checks the paging sources that turn the statement and charges timelines into pages of day
 * headers and items, calling PagingSource.load directly against MyBusinessTestServer. Each load
 * uses one queued answer. takePath removes the recorded request, so the next call checks the
 * following request's query. The date formatting extension is checked on its own.
 */
package br.com.daldadex.iti.mybusiness

import androidx.paging.PagingSource
import br.com.daldadex.iti.mybusiness.data.extensions.formatDateTime
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.data.model.charges.ItemActionVO
import br.com.daldadex.iti.mybusiness.data.statement.timeline.NetworkStatementTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelinePagingSourceFactory
import br.com.daldadex.iti.mybusiness.data.statement.timeline.TimelineParams
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelinePagingSourceFactory
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.NetworkChargesTimelineDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatementTimelineTest {

    private val backend = MyBusinessTestServer()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds one sale's JSON. Only the id and the occurrence time vary between sales.
     */
    private fun sale(id: String, date: String) =
        """{"id":"$id","icon":"i","title":"Venda $id","value":"R$ 1","payment_type":"crédito","payment_occurrence":"$date"}"""

    @Test
    fun `sales are grouped under a header per day and the next page starts after the last sale`() = runBlocking {
        // Sales 1 and 2 share a day, and sale 3 is on an earlier day. The page should hold a
        // header, sales 1 and 2, a second header and sale 3, and each header carries the time of
        // its day's first sale.
        backend.answer("""{"start_key":5,"statement":[${sale("1", "2024-03-01T10:00:00")},${sale("2", "2024-03-01T09:00:00")},${sale("3", "2024-02-28T18:00:00")}]}""")
        val source = StatementTimelinePagingSourceFactory(NetworkStatementTimelineDataSource(backend.api))

        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page

        assertEquals(
            listOf("header 2024-03-01T10:00:00", "1", "2", "header 2024-02-28T18:00:00", "3"),
            page.data.map { if (it is StatementSaleHeaderVO) "header ${it.date}" else (it as StatementTimelineItemVO).id }
        )
        // The next key pairs the answer's start_key with the time of the page's last sale, sale 3.
        assertEquals(TimelineParams(5, "2024-02-28T18:00:00"), page.nextKey)
        // Removes the first request, so the later takePath reads the second one.
        backend.takePath()

        // the next page continues the same day: no header before its first sale
        backend.answer("""{"start_key":5,"statement":[${sale("4", "2024-02-28T08:00:00")}]}""")
        // Sale 4 falls on sale 3's day, so the page is expected to hold only the sale.
        val next = source.load(PagingSource.LoadParams.Append(page.nextKey!!, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("4"), next.data.map { (it as StatementTimelineItemVO).id })
        // The test expects no further page, even though this answer repeats start_key.
        assertEquals(null, next.nextKey)
        // The next load sends the key's start value back as start_key.
        assertTrue(backend.takePath().contains("start_key=5"))
    }

    @Test
    fun `a sale's time is shown from a timestamp with a space before the time`() {
        // A space in place of the T before the time is accepted, and the result is formatted as
        // day/month/year hours:minutes.
        assertEquals("01/03/2024 10:00", "2024-03-01 10:00:00".formatDateTime())
    }

    @Test
    fun `a failed page is an error result, not an exception`() = runBlocking {
        // A 500 answer is expected to come back as LoadResult.Error rather than as a thrown
        // exception.
        backend.answer("{}", code = 500)
        val source = StatementTimelinePagingSourceFactory(NetworkStatementTimelineDataSource(backend.api))

        val result = source.load(PagingSource.LoadParams.Refresh(null, 10, false))

        assertTrue(result is PagingSource.LoadResult.Error)
    }

    @Test
    fun `charges keep their type and actions, unknown ones fall back`() = runBlocking {
        backend.answer(
            """{"charge":[
              {"id":"c1","type":"pix","sale_id":"s1","payment_occurrence":"2024-03-01T10:00:00",
               "actions":[{"name":"Excluir","type":"delete","segue":"mybusiness://delete"},{"name":"Ver","type":"other","segue":"x"}]},
              {"id":"c2","type":"boleto","payment_occurrence":"2024-03-01T09:00:00","actions":[]}
            ]}"""
        )
        val source = ChargesTimelinePagingSourceFactory(NetworkChargesTimelineDataSource(backend.api))

        // Charges also get a day header first. The unknown action type is expected to map to
        // DEFAULT, and the unknown charge type to null.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        val items = page.data.filterIsInstance<StatementTimelineItemVO>()

        assertTrue(page.data.first() is StatementSaleHeaderVO)
        assertEquals(StatementTimelineItemVO.Type.PIX, items[0].type)
        assertEquals("s1", items[0].saleId)
        assertEquals(listOf(ItemActionVO.Type.DELETE, ItemActionVO.Type.DEFAULT), items[0].itemActions.map { it.type })
        assertEquals(null, items[1].type)
        assertEquals(emptyList<ItemActionVO>(), items[1].itemActions)
        // A charges answer without a start key yields no next page.
        assertEquals(null, page.nextKey)
    }
}
