/*
 * Pages statement sales for the Paging library. Each load asks the data source for the page at the
 * key's start key and maps its sales using the previous page's last payment occurrence as the
 * current date. The response's start key becomes the next key. Previous keys come from
 * paramsCache, which maps each next start key back to the params that produced it.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline

import androidx.paging.PagingSource
import androidx.paging.PagingState
import br.com.daldadex.iti.mybusiness.data.mapper.toStatementSalesTimeline
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import com.elrerix.core.extensions.orDefault
import retrofit2.HttpException
import java.io.IOException

class StatementTimelinePagingSourceFactory(
    private val dataSource: StatementTimelineDataSource
) : PagingSource<TimelineParams, StatementSaleVO>() {

    /**
     * Maps a page's start key to the params of the page loaded before it, so reloading that page
     * can report it as prevKey.
     */
    private val paramsCache = mutableMapOf<Long, TimelineParams?>()

    override suspend fun load(params: LoadParams<TimelineParams>): LoadResult<TimelineParams, StatementSaleVO> {
        return try {

            val parameters = params.key

            val startKey = parameters?.startKey

            val timelineResponse = dataSource
                .getStatementTimeline(startKey = startKey)
                ?: return LoadResult.Page(emptyList(), null, null)

            val responseKey = timelineResponse.startKey

            // A response start key equal to the requested one (two nulls included) yields no next
            // page, which ends appending.
            val nextKey = if (responseKey != params.key?.startKey) {
                responseKey
            } else null

            val sales = timelineResponse.statementSales.toStatementSalesTimeline(
                currentDate = params.key?.lastPaymentOccurrence
            ).orDefault(emptyList())

            // Only StatementTimelineItemVO entries carry paymentOccurrence, and the last one seeds
            // currentDate for the next load.
            val lastPaymentOccurrence =
                sales
                    .filterIsInstance<StatementTimelineItemVO>()
                    .lastOrNull()
                    ?.paymentOccurrence

            val nextParams = if (nextKey != null) {
                paramsCache.putAll(mapOf(nextKey to params.key))
                TimelineParams(
                    startKey = nextKey,
                    lastPaymentOccurrence = lastPaymentOccurrence
                )
            } else null

            LoadResult.Page(
                data = sales,
                prevKey = findCachedParams(params),
                nextKey = nextParams
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    private fun findCachedParams(
        params: LoadParams<TimelineParams>
    ): TimelineParams? {
        return params.key?.startKey?.let {
            paramsCache[it]
        }
    }

    /**
     * Reloads from the anchor page's prevKey, falling back to its nextKey, and returns null when
     * there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<TimelineParams, StatementSaleVO>): TimelineParams? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey ?: anchorPage?.nextKey
    }
}
