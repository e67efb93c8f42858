/*
 * Pages the charges timeline for the Paging library. Each load fetches the page for the key's
 * start key, maps the charges to timeline items, and uses the response's start key as the next
 * key. A per-instance map records which params led to each next start key, so a later page can
 * find its previous key. The page's last payment occurrence travels in the next key and feeds the
 * mapping of the following page.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toStatementChargesTimeline
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO

import com.elrerix.core.extensions.orDefault

import java.io.IOException

import retrofit2.HttpException

class ChargesTimelinePagingSourceFactory(
    private val dataSource: ChargesTimelineDataSource
) : PagingSource<TimelineParams, StatementSaleVO>() {

    /**
     * Maps each next start key from a response to the params that requested that response; stored
     * keys are never null.
     */
    private val paramsCache = mutableMapOf<Long, TimelineParams?>()

    override fun getRefreshKey(state: PagingState<TimelineParams, StatementSaleVO>): TimelineParams? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey
            ?: state.closestPageToPosition(anchorPosition)?.nextKey
    }

    override suspend fun load(params: LoadParams<TimelineParams>): LoadResult<TimelineParams, StatementSaleVO> {
        return try {
            val response = dataSource.fetchChargesTimeline(params.key?.startKey)
            if (response != null) {
                // A missing start key, or one equal to the requested key, ends forward paging, so
                // the same page is not loaded again.
                val shouldCache = response.startKey != null && response.startKey != params.key?.startKey
                val startKey = if (shouldCache) {
                    response.startKey
                } else {
                    null
                }

                val items = response.charges.toStatementChargesTimeline(params.key?.lastPaymentOccurrence)
                    .orDefault(emptyList())
                if (shouldCache) {
                    paramsCache[startKey!!] = params.key
                }

                val lastPaymentOccurrence =
                    items.filterIsInstance<StatementTimelineItemVO>().lastOrNull()?.paymentOccurrence

                // Trace: a first load with key null gets start key 5, stores 5 to null and returns
                // next key (5, occurrence); loading 5 finds previous key null, gets 9 and stores 9
                // to (5, ...); loading 9 then gets (5, ...) as previous key.
                LoadResult.Page(
                    data = items,
                    prevKey = lookupParams(params),
                    nextKey = startKey?.let {
                        TimelineParams(
                            startKey = startKey,
                            lastPaymentOccurrence = lastPaymentOccurrence
                        )
                    }
                )
            } else {
                // A null response gives an empty page with no keys either way, which ends paging.
                LoadResult.Page(
                    data = listOf(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (e: IOException) {
            // Only IO and HTTP failures become error results; other exceptions are not caught
            // here.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Looks up the previous set of params for loading data before the requested params.
     */
    private fun lookupParams(params: LoadParams<TimelineParams>): TimelineParams? {
        val startKey = params.key?.startKey
        return if (paramsCache.containsKey(startKey)) {
            paramsCache[startKey]
        } else {
            null
        }
    }
}
