/*
 * Wraps the data source's installment flow so collectors see a loading flag around it. The amount,
 * the rate and the IO context pass straight to the data source. Loading(true) is emitted before
 * any upstream value, and Loading(false) is emitted once the upstream completes.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.installment

import br.com.daldadex.iti.salesimulator.domain.datasource.SaleSimulatorInstallmentDataSource
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SaleSimulatorInstallmentUseCase(
    private val scopeIO: CoroutineContext,
    private val dataSource: SaleSimulatorInstallmentDataSource
) {
    /**
     * A null amount is forwarded unchanged, so the data source decides how it is handled.
     */
    fun fetchInstallment(amount: Double?, rate: SaleSimulatorRate): Flow<ResultOf<List<InstallmentOption>>> =
        dataSource
            .fetchInstallment(scopeIO, amount, rate)
            .onStart { emit(ResultOf.Loading(true)) }
            .onCompletion { emit(ResultOf.Loading(false)) }
}
