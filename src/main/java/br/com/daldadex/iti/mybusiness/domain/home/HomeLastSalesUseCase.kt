/*
 * Loads the latest sales and maps each one to a timeline item with toTimelineItem. Loading and
 * Error pass through unchanged, while a Success becomes an Error when it holds no sales.
 */
package br.com.daldadex.iti.mybusiness.domain.home

import br.com.daldadex.iti.mybusiness.data.home.lastsales.LastSalesRepository
import br.com.daldadex.iti.mybusiness.data.mapper.toTimelineItem
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.exceptions.StatementEmptyException
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The latest sales shown on the home; the parameter is how many to load. No sale is a StatementEmptyException. */
class HomeLastSalesUseCase(
    private val lastSalesRepository: LastSalesRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<Int, List<StatementTimelineItemVO>>(coroutineDispatcher, errorCounter) {
    /**
     * param is passed to fetchLastSales as it is.
     */
    override fun loadFlow(param: Int): Flow<Result<List<StatementTimelineItemVO>>> =
        lastSalesRepository.fetchLastSales(param).map { result ->
            when (result) {
                is Result.Success -> result.data?.statementSales.orEmpty().map { it.toTimelineItem() }
                    .takeIf { it.isNotEmpty() }
                    ?.let { Result.Success(it) }
                    ?: Result.Error(StatementEmptyException("no sales"))
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
}
