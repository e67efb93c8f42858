/*
 * Fetches the simplified cash-in list through the injected repository, with no input of its own.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin

import br.com.daldadex.iti.openfinancepayment.data.repository.cashin.CashInSimplifiedListRepository
import kotlinx.coroutines.flow.Flow

class CashInSimplifiedListUseCase(
    private val cashInSimplifiedListRepository: CashInSimplifiedListRepository
) {
    /**
     * The list arrives untyped as Result<Any?>, so callers cast it.
     */
    suspend fun simplifiedList(): Flow<Result<Any?>> = cashInSimplifiedListRepository.fetchCashInSimplifiedList()
}
