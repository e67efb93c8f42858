/*
 * Passes the repository's first-access flag through: isFirstAccess reads it, and
 * completeFirstAccess marks it done.
 */
package br.com.daldadex.iti.incomereport.domain.usecase

import br.com.daldadex.iti.incomereport.data.repository.IncomeReportRepository

class FetchFirstAccessUseCase(private val repository: IncomeReportRepository) {
    fun isFirstAccess(): Boolean = repository.isFirstAccess()

    fun completeFirstAccess() = repository.completeFirstAccess()
}
