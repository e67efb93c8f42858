/*
 * Loads all financial management data through the repository's getPFMAll, returning its result
 * directly from a suspend call.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.FinancialManagementAllRepository

class GetFinancialManagementAllUseCase(
    private val financialManagementAllRepository: FinancialManagementAllRepository
) {
    suspend fun getFinancialManagementAll() = financialManagementAllRepository.getPFMAll()
}
