/*
 * Passes the chosen installment to the local cache repository through save and returns whatever
 * saveInstallment returns, with nothing checked.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData

class SaveInstallmentsCacheUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun save(installment: InstallmentViewData) = repository.saveInstallment(installment)
}
