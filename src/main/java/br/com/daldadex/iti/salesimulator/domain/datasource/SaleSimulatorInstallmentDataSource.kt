/*
 * Produces the installment options for an amount and a set of rates as a flow of ResultOf; the
 * amount may be null.
 */
package br.com.daldadex.iti.salesimulator.domain.datasource

import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface SaleSimulatorInstallmentDataSource {
    fun fetchInstallment(
        scopeIO: CoroutineContext,
        amount: Double?,
        rate: SaleSimulatorRate
    ): Flow<ResultOf<List<InstallmentOption>>>
}
