/*
 * Turns the repository's rate stream into one that wraps its results in loading states. A
 * collector sees Loading(true) before the first result and Loading(false) after the stream
 * finishes, so it can show and then hide progress.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.rate

import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.repository.SaleSimulatorRateRepository
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

class SaleSimulatorRateUseCase(
    private val scopeIO: CoroutineContext,
    private val dataSource: SaleSimulatorRateRepository
) {
    fun fetchRate(): Flow<ResultOf<SaleSimulatorRate>> =
        dataSource.getRate(scopeIO).onStart {
            emit(ResultOf.Loading(true))
        }.onCompletion {
            emit(ResultOf.Loading(false))
        }
}
