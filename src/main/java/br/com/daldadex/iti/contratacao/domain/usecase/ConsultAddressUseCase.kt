package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class ConsultAddressUseCase(private val repository: AccreditationRepository) {
    /** The address of a postal code, or the failure. */
    suspend fun consult(zipCode: String) = repository.consultAddress(zipCode)
}
