/*
 * Returns the repository's sold-won details Either as-is, with failures as Failure values.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchAccreditationSoldWonDetailsUseCase(private val repository: AccreditationRepository) {
    suspend fun execute() = repository.getSoldWonDetails()
}
