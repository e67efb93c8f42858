package br.com.daldadex.iti.personupdate.domain.income.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.occupation.repository.UpdateOccupationRepository
import br.com.daldadex.iti.personupdate.data.models.ClientModel

/** The income goes with the professional data (occupation and income) the occupation update sends. */
class UpdateIncomeUseCase(private val repository: UpdateOccupationRepository) {
    class Params(val person: ClientModel)

    suspend fun execute(params: Params): UpdatePersonResult<Success.PersonUpdated> =
        repository.updateOccupation(UpdateOccupationRepository.Params(params.person))
}
