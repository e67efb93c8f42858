package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class FetchShippingAddressUseCase(private val repository: AccreditationRepository) {
    /** The merchant's registered address, or the failure. */
    suspend fun execute() = repository.getShippingAddress()
}
