package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toStatementSalesTimeline
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO

import com.elrerix.core.extensions.orDefault

import retrofit2.HttpException

import java.io.IOException

class StatementTimelinePagingSourceFactory(
    private val dataSource: StatementTimelineDataSource
) : PagingSource<TimelineParams, StatementSaleVO>() {

    private val paramsCache = mutableMapOf<Long, TimelineParams?>()

    /**
     * Encontra os [TimelineParams] em cache para utilizar nas novas
     * chamadas.
     *
     * @return TimelineParams, nulo caso não estejam em cache
     * */
    private fun TimelineParams?.findCachedParams() = this?.startKey?.let(paramsCache::get)

    override fun getRefreshKey(state: PagingState<TimelineParams, StatementSaleVO>): TimelineParams? = state.resolveRefreshParams

    /**
     * Resolve os parâmetros iniciais com base na posição e página aberta do
     * [PagingState].
     *
     * @return TimelineParams, podendo ser o anterior ou seguinte de acordo
     * com a posição atual. Caso contrário é nulo.
     * */
    private val PagingState<TimelineParams, StatementSaleVO>.resolveRefreshParams: TimelineParams?
        get() {
            return anchorPosition?.let(::closestPageToPosition)?.prevKey
                ?: closestPageToPosition(anchorPosition ?: return null)?.nextKey
        }

    override suspend fun load(params: LoadParams<TimelineParams>): LoadResult<TimelineParams, StatementSaleVO> {
        return try {
            val response = dataSource.getStatementTimeline(
                startKey = params.key?.startKey
            ) ?: return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )

            val nextKey: TimelineParams?
            val data = response.statementSales.toStatementSalesTimeline(params.key?.lastPaymentOccurrence).orDefault(emptyList())

            if (response.startKey == params.key?.startKey) {
                nextKey = null
            } else {
                nextKey = response.startKey?.let { startKey ->
                    paramsCache.putAll(mapOf(startKey to params.key))
                    TimelineParams(
                        startKey = startKey,
                        lastPaymentOccurrence = data.findStatementTimelineItemVO()?.paymentOccurrence
                    )
                }
            }

            LoadResult.Page(
                data = data,
                prevKey = params.key.findCachedParams(),
                nextKey = nextKey
            )
        } catch (ex: IOException) {
            LoadResult.Error(ex)
        } catch (ex: HttpException) {
            LoadResult.Error(ex)
        }
    }

    /**
     * Resoluciona o cast da lista de [StatementSaleVO] para obter
     * o último item da lista cadastrado como item da timeline.
     *
     * @receiver List<StatementSaleVO> a lista qual obter o último
     * item de um item da timeline.
     * @return último item da timeline cadastrado na lista, podendo
     * ser nulo caso o cast seja inválido.
     * */
    private fun List<StatementSaleVO>.findStatementTimelineItemVO(): StatementTimelineItemVO? {
        return findLast {
            it is StatementTimelineItemVO
        } as? StatementTimelineItemVO
    }

}
