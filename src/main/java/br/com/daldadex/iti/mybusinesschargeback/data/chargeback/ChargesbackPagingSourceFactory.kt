/*
 * Loads chargeback timeline pages for Paging 3 by asking the data source for one page per startKey
 * and the current filter. Each successful response becomes a Page. Its next key comes from the
 * response body. Its previous key is looked up in paramsByKey, which load fills as it moves
 * forward, so a prior key is only known for pages reached by scrolling down in this instance.
 * Failures become LoadResult.Error through the shared error counter, and any success resets that
 * counter.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.daldadex.iti.mybusinesschargeback.data.mapper.toTimelineItems
import br.com.daldadex.iti.mybusinesschargeback.data.model.ChargebackTimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.TimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.countError
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO

import com.elrerix.core.extensions.orDefault

import java.io.IOException

import retrofit2.HttpException

class ChargesbackPagingSourceFactory(
    private val dataSource: ChargebackDataSource,
    private val filter: String?,
    private val errorCounter: ErrorCounterBO
) : PagingSource<TimelineParams, TimelineItemVO>() {

    // Cache de params por startKey: resolve o retorno para "carregar o anterior" no scroll-up
    private val paramsByKey = mutableMapOf<Long, TimelineParams?>()

    override suspend fun load(
        params: LoadParams<TimelineParams>
    ): LoadResult<TimelineParams, TimelineItemVO> {
        return try {
            val response = dataSource.getTimeline(
                startKey = params.key?.getStartKey(),
                filter = filter
            )

            if (response.isSuccessful) {
                val body = response.body()

                val reportedNext = body?.nextKey()
                val currentKey = params.key?.getStartKey()
                // A reported key equal to the current one ends paging: with current key 5 and
                // reported key 5, nextKey is null, so the same page is not requested again.
                val nextKey = if (reportedNext != null && reportedNext != currentKey) {
                    reportedNext
                } else {
                    null
                }

                // A null body or item list gives an empty page, and items that are not
                // ChargebackTimelineItemVO are dropped.
                val timelineItems = body?.items()?.toTimelineItems().orDefault(emptyList()).filterIsInstance<ChargebackTimelineItemVO>()

                val nextKeyParams = nextKey?.let {
                    paramsByKey[it] = params.key
                    TimelineParams(startKey = it, filter = filter)
                }

                errorCounter.reset()
                LoadResult.Page(
                    data = timelineItems,
                    prevKey = cachedParamsFor(params),
                    nextKey = nextKeyParams
                )
            } else {
                // Non-success responses are rethrown so that the HttpException catch below handles
                // them the same way as a network IOException.
                throw HttpException(response)
            }
        } catch (ex: IOException) {
            LoadResult.Error(errorCounter.countError(ex))
        } catch (ex: HttpException) {
            LoadResult.Error(errorCounter.countError(ex))
        }
    }

    override fun getRefreshKey(
        state: PagingState<TimelineParams, TimelineItemVO>
    ): TimelineParams? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.nextKey ?: state.closestPageToPosition(position)?.prevKey
        }
    }

    private fun cachedParamsFor(params: LoadParams<TimelineParams>): TimelineParams? {
        val key = params.key?.getStartKey() ?: return null
        return paramsByKey[key]
    }
}
