/*
 * Looks up an address by CEP, calling getAddressByCep when isPrimaryRoute is true and
 * getItauAddressByCep otherwise.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import kotlinx.coroutines.flow.Flow

class TrackingAddressByCepUseCase(private val repository: TrackingCustodyRepository) {
    /**
     * The same id goes to either call, so the caller must supply the id that matches the chosen
     * route.
     */
    fun execute(isPrimaryRoute: Boolean, id: String, cep: String): Flow<CepValidationBO> = when {
        isPrimaryRoute -> repository.getAddressByCep(id, cep)
        else -> repository.getItauAddressByCep(id, cep)
    }
}
