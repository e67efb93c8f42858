/*
 * Pages the charges timeline: each load fetches charges from the current start key, maps them to
 * sale items, and keys the next page on the response's start key plus the last timeline item's
 * payment occurrence. A map shared across loads records which params produced each start key,
 * giving later pages their previous key.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

import androidx.paging.PagingSource
import androidx.paging.PagingState
import br.com.daldadex.iti.mybusiness.data.mapper.toStatementChargesTimeline
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import com.elrerix.core.extensions.withFallback
import java.io.IOException
import retrofit2.HttpException

internal class ChargesTimelinePagingSourceFactory(
    private val dataSource: ChargesTimelineDataSource,
): PagingSource<TimelineParams, StatementSaleVO>() {
    /**
     * Maps each start key handed out as a next key to the params of the page whose response
     * returned it.
     */
    private val paramsByKey = mutableMapOf<Long, TimelineParams?>()

    override fun getRefreshKey(state: PagingState<TimelineParams, StatementSaleVO>) =
        (state.anchorPosition)?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey
        }

    override suspend fun load(
        params: LoadParams<TimelineParams>
    ): LoadResult<TimelineParams, StatementSaleVO> {
        return try {
            val response = dataSource.loadCharges(params.key?.startKey)
                ?: return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            // A start key equal to the requested one becomes null, so no next key is set and
            // pagination ends instead of reloading the same page.
            val startKeyDecoded = response.startKey.takeIf { it != params.key?.startKey }

            var next: TimelineParams? = null

            val charges = withFallback(
                primary = response.charges.toStatementChargesTimeline(params.key?.lastPaymentOccurrence),
                fallback = emptyList()
            )

            val vo = charges.lastOrNull { it is StatementTimelineItemVO } as? StatementTimelineItemVO

            startKeyDecoded?.run {
                paramsByKey.putAll(mapOf(this to params.key))
                next = TimelineParams(this, vo?.paymentOccurrence)
            }

            LoadResult.Page(
                data = charges,
                prevKey = params.key?.findCachedParams(),
                nextKey = next,
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    private fun TimelineParams.findCachedParams() = paramsByKey[startKey]
}
