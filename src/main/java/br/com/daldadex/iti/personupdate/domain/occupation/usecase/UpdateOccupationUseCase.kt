/*
 * Sends the client's occupation change by wrapping the ClientModel in the repository's params; the
 * repository's result, success or error, is returned as is.
 */
package br.com.daldadex.iti.personupdate.domain.occupation.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.occupation.repository.UpdateOccupationRepository

class UpdateOccupationUseCase(private val repository: UpdateOccupationRepository) {
    class Params(val client: ClientModel)

    suspend fun execute(params: Params): UpdatePersonResult<Success.PersonUpdated> =
        repository.updateOccupation(UpdateOccupationRepository.Params(params.client))
}
