/*
 * Loads financial institutions page by page for the Android Paging library, starting at page 1
 * when no key is given. Each load calls the API through the helper's safeCall on the injected
 * dispatcher, which defaults to IO. The whole response becomes one item of the page, and the
 * neighbour keys come from the page number and the response's pagination total. Any result other
 * than ResultSuccess becomes a generic error.
 */
package br.com.daldadex.iti.feature.data.remote.repository.institution.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.response.FinancialInstitutionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstitutionPagingDataSource(
    private val apiHelper: ServiceApiHelper,
    private val institutionRemote: FinancialInstitutionServiceApi,
    private val pageSize: Int,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PagingSource<Int, FinancialInstitutionResponse>() {

    // Key of the page closest to the anchor, derived from its neighbours' keys
    override fun getRefreshKey(state: PagingState<Int, FinancialInstitutionResponse>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FinancialInstitutionResponse> {
        // An initial load carries no key, so paging starts at 1, and page 1 gets no previous key.
        val page = params.key ?: 1
        val result = withContext(dispatcher) {
            apiHelper.safeCall { institutionRemote.getInstitutions(page, pageSize) }
        }
        return when (result) {
            is ResultSuccess -> {
                val response = result.data
                LoadResult.Page(
                    data = listOf(response),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = response.computeNextKey(page),
                )
            }

            else -> LoadResult.Error(UnknownError())
        }
    }

    /**
     * Paging stops when pagination.total equals the current page or the page's data is empty. For
     * example, page 3 with a total of 3 gives null, while a total of 5 gives 4.
     */
    private fun FinancialInstitutionResponse.computeNextKey(page: Int): Int? =
        if (pagination.total != page.toLong() && data.isNotEmpty()) {
            page + 1
        } else {
            null
        }
}
