/*
 * Reads the walkthrough flag synchronously from the preferences repository, with no suspension.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.repositories.SalePixSharedPreferencesRepository

class FetchShowPixWalkThroughUseCase(
    private val repository: SalePixSharedPreferencesRepository
) {
    operator fun invoke(): Boolean = repository.getShowWalkThrough()
}
