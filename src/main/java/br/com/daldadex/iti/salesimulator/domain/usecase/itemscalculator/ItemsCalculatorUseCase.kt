/*
 * Exposes the data source's calculator model as a flow framed by loading states. The fetch runs
 * with the injected IO context, and its stream is bracketed by Loading(true) at the start and
 * Loading(false) on completion.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.itemscalculator

import br.com.daldadex.iti.salesimulator.domain.datasource.ItemsCalculatorDataSource
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ItemsCalculatorUseCase(
    private val scopeIO: CoroutineContext,
    private val dataSource: ItemsCalculatorDataSource
) {
    /**
     * Each new collection emits both loading markers again, around whatever the data source emits.
     */
    fun fetchItemsCalculator(): Flow<ResultOf<CalculatorModel>> = dataSource
        .fetchItemsPaymentMethods(scopeIO)
        .onStart { emit(ResultOf.Loading(true)) }
        .onCompletion { emit(ResultOf.Loading(false)) }
}
