/*
 * Passes the offer call through, keeping its Either<Failure, AccreditationOfferResponse> result
 * unchanged.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchAccreditationOfferUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchAccreditationOffer() = repository.getAccreditationOffer()
}
