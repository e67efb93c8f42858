/*
 * Reloads financial management data through the repository's getPFMReload, returning that result
 * unchanged from a suspend call.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.FinancialManagementReloadRepository

class GetFinancialManagementReloadUseCase(private val financialManagementReloadRepository: FinancialManagementReloadRepository) {
    suspend fun reloadFinancialManagement() = financialManagementReloadRepository.getPFMReload()
}
