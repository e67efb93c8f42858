/*
 * Loads the acquiring fees as a cold single-item flow: each collection calls
 * SaleSimulatorApi.getFees, maps the DTO and emits one Success, or one Failure for any Throwable.
 * flowOn moves that work into scopeIO.
 */
package br.com.daldadex.iti.salesimulator.data.repository.rate

import br.com.daldadex.iti.salesimulator.data.services.SaleSimulatorApi
import br.com.daldadex.iti.salesimulator.domain.mapper.SaleSimulatorRateDomainMapper
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.repository.SaleSimulatorRateRepository
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.extensions.toFailure
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaleSimulatorRateRepositoryImpl(
    private val api: SaleSimulatorApi,
    private val mapper: SaleSimulatorRateDomainMapper = SaleSimulatorRateDomainMapper()
) : SaleSimulatorRateRepository {

    override fun getRate(scopeIO: CoroutineContext): Flow<ResultOf<SaleSimulatorRate>> = flow {
        try {
            // The mapping sits inside try, so an exception thrown by the mapper is also reported
            // as a Failure.
            emit(ResultOf.Success(mapper.map(api.getFees())))
        } catch (throwable: Throwable) {
            emit(ResultOf.Failure(throwable.message, throwable.toFailure()))
        }
    }.flowOn(scopeIO)
}
