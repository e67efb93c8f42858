/*
 * Loads pages of open finance timeline events for Paging 3, keyed by a string cursor. load fetches
 * on the IO dispatcher, asks the API for 30 items after the current key with the optional filter,
 * and turns the body into a page whose next key is the response's last item marker; any exception
 * becomes an error result.
 */
package br.com.daldadex.iti.openfinancecentral.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineDefenseDTO
import br.com.daldadex.iti.openfinancecentral.data.mapper.timelinedefense.toTimelineDefenseItems
import br.com.daldadex.iti.openfinancecentral.data.request.TimelineOpenFinanceRequest
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OpenFinanceBaseTimeLineEventsBO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimelineDefenseDataSource(
    private val timelineOpenFinanceApi: TimelineOpenFinanceApi,
    private val filterFlow: String?
) : PagingSource<String, OpenFinanceBaseTimeLineEventsBO>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, OpenFinanceBaseTimeLineEventsBO> {
        return try {
            withContext(Dispatchers.IO) {
                val currentKey = params.key
                // On the first load the key is null and goes into the request as is.
                val response = fetchTimelineOpenFinanceDefense(currentKey)
                buildPage(response, currentKey)
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<String, OpenFinanceBaseTimeLineEventsBO>): String? {
        // Returning null makes every refresh restart from a null key instead of near the current
        // position.
        return null
    }

    private suspend fun fetchTimelineOpenFinanceDefense(key: String?): TimelineDefenseDTO? {
        val request = TimelineOpenFinanceRequest(key, 30)
        // A null filter is sent as an empty string.
        val response = timelineOpenFinanceApi.listPayments(request, filterFlow.orEmpty())
        // Retrofit gives a null body for an unsuccessful response, so buildPage yields an empty
        // page with no next key, which stops further appends.
        return response.body()
    }

    private fun buildPage(data: TimelineDefenseDTO?, key: String?): LoadResult<String, OpenFinanceBaseTimeLineEventsBO> {
        val items = data?.let { d -> d.toTimelineDefenseItems() ?: emptyList() } ?: emptyList()
        // A null lastItem, from missing data or paging, means there are no more pages to load.
        val nextKey = data?.paging?.lastItem
        return LoadResult.Page(
            data = items,
            prevKey = key,
            nextKey = nextKey
        )
    }

}
