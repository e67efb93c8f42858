/*
 * Sends a whole ClientModel, wrapped in the repository's own Params, to the address update
 * repository and returns its result unchanged, failures included.
 */
package br.com.daldadex.iti.personupdate.domain.address.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.address.repository.UpdateAddressRepository
import br.com.daldadex.iti.personupdate.data.models.ClientModel

class UpdateAddressUseCase(private val repository: UpdateAddressRepository) {
    class Params(val person: ClientModel)

    suspend fun execute(params: Params): UpdatePersonResult<Success.PersonUpdated> =
        repository.updateAddress(UpdateAddressRepository.Params(params.person))
}
