/*
 * Runs InstitutionPagingDataSource against a Retrofit FinancialInstitutionServiceApi pointed at a
 * MockWebServer, with a page size of 2, and checks the request path, the loaded names and the page
 * keys. The page helper wraps load in runBlocking with a Refresh parameter whose key is the page
 * number, where null asks for the first page. Dispatchers.Unconfined keeps the load on the calling
 * thread, and each enqueued response is consumed by the next page call in order.
 */
package br.com.daldadex.iti.feature.consent

import androidx.paging.PagingSource
import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.repository.institution.paging.InstitutionPagingDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class InstitutionPagingDataSourceTest {

    /**
     * The server starts at construction so its URL exists before the Retrofit instance below is
     * built; tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    private val source = InstitutionPagingDataSource(
        ServiceApiHelperImpl(CustomServerErrorBOFactory()),
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FinancialInstitutionServiceApi::class.java),
        pageSize = 2,
        dispatcher = Dispatchers.Unconfined
    )

    @After
    fun tearDown() = server.shutdown()

    private fun page(key: Int?) = runBlocking {
        // The arguments are the key, a load size of 2 and placeholders turned off.
        source.load(PagingSource.LoadParams.Refresh(key, 2, false))
    }

    @Test
    fun pagesAreFetchedInTurnUntilTheLastOne() {
        server.enqueue(MockResponse().setBody("""{"data":[{"id":"1","name":"Bank A"},{"id":"2","name":"Bank B"}],"pagination":{"total":2}}"""))
        // A null key requests page 1; the result holds one entry wrapping both institutions, with
        // no prevKey and nextKey 2.
        val first = page(null) as PagingSource.LoadResult.Page

        assertEquals("/open-banking/institutions?page=1&pageSize=2", server.takeRequest().path)
        assertEquals(listOf("Bank A", "Bank B"), first.data.single().data.map { it.name })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        server.enqueue(MockResponse().setBody("""{"data":[{"id":"3","name":"Bank C"}],"pagination":{"total":2}}"""))
        // Key 2 gives prevKey 1 and, with one item returned and total 2, no nextKey, which ends
        // paging.
        val last = page(2) as PagingSource.LoadResult.Page
        assertEquals(1, last.prevKey)
        assertNull(last.nextKey)
    }

    @Test
    fun anEmptyPageEndsThePagingAndAFailedCallIsAnError() {
        server.enqueue(MockResponse().setBody("""{"data":[],"pagination":{"total":9}}"""))
        // An empty data list yields no next key even though the total says 9.
        assertNull((page(3) as PagingSource.LoadResult.Page).nextKey)

        server.enqueue(MockResponse().setResponseCode(503))
        // A 503 status comes back as LoadResult.Error rather than as a thrown exception.
        assertTrue(page(4) is PagingSource.LoadResult.Error)
    }
}
