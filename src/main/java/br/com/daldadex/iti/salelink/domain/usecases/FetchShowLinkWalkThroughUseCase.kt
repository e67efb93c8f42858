/*
 * Reads the walkthrough flag from SaleLinkSharedPreferencesRepository as a plain synchronous call
 * with no Either wrapper, so no failure is signalled through the return type.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkSharedPreferencesRepository

class FetchShowLinkWalkThroughUseCase(private val repository: SaleLinkSharedPreferencesRepository) {

    /** @see [SaleLinkSharedPreferencesRepository.isShowLinkWalkThrough] **/
    fun isShowLinkWalkThrough(): Boolean {
        return repository.isShowLinkWalkThrough()
    }
}
