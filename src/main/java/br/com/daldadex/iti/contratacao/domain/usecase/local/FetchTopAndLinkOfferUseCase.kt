/*
 * Suspends while the accreditation repository fetches the top and link offer, and returns its
 * result unchanged.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchTopAndLinkOfferUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchTopAndLinkOffer() = repository.getTopAndLinkOffer()
}
