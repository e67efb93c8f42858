/*
 * Stores the walkthrough flag through SaleLinkSharedPreferencesRepository, synchronously and
 * returning nothing, so a caller gets no confirmation that the value was saved.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkSharedPreferencesRepository

class SetShowLinkWalkThroughUseCase(private val repository: SaleLinkSharedPreferencesRepository) {

    /** @see [SaleLinkSharedPreferencesRepository.setShowLinkWalkThrough] **/
    fun setShowLinkWalkThrough(value: Boolean) {
        repository.setShowLinkWalkThrough(value)
    }
}
