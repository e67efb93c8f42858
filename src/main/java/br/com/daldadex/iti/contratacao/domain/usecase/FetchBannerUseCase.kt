package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchBannerUseCase(private val repository: AccreditationRepository) {
    /** The machine offer with its banner. */
    suspend fun fetchBanner() = repository.getMachineOffer()
}
