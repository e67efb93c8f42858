/*
 * Forwards the boolean to the shared-preferences repository's setShowWalkThrough and returns
 * whatever that call returns.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.repositories.SalePixSharedPreferencesRepository

class SetShowPixWalkThroughUseCase (
    private val repository: SalePixSharedPreferencesRepository
) {
    operator fun invoke(show: Boolean) = repository.setShowWalkThrough(show)
}
