/*
 * Loads the acquiring fees as a flow of ResultOf; SaleSimulatorRateRepositoryImpl runs its work in
 * the given context through flowOn.
 */
package br.com.daldadex.iti.salesimulator.domain.repository

import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface SaleSimulatorRateRepository {
    fun getRate(scopeIO: CoroutineContext): Flow<ResultOf<SaleSimulatorRate>>
}
