/*
 * Fetches the aggregate balance with one suspend call to the repository's getBalanceAll, adding
 * nothing of its own.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.AggregateBalanceAllRepository

class AggregateBalanceAllUseCase(private val aggregateBalanceAllRepository: AggregateBalanceAllRepository) {
    suspend fun fetchAggregateBalanceAll() = aggregateBalanceAllRepository.getBalanceAll()
}
