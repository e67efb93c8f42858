/*
 * Fetches the occupation list from the repository and, on success, maps it into the domain
 * OccupationListBO; an error result passes through unchanged.
 */
package br.com.daldadex.iti.personupdate.domain.occupation.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.occupation.mapper.OccupationListMapper
import br.com.daldadex.iti.personupdate.data.occupation.repository.GetOccupationRepository
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationListBO

class GetOccupationUseCase(
    private val repository: GetOccupationRepository,
    private val mapper: OccupationListMapper,
) {
    suspend fun execute(): UpdatePersonResult<OccupationListBO> =
        when (val result = repository.fetchOccupationList()) {
            is UpdatePersonResult.Complete -> UpdatePersonResult.Complete(mapper.map(result.value))
            is UpdatePersonResult.Error -> result
        }

    /**
     * Lets callers invoke the use case like a function; it only delegates to execute.
     */
    suspend operator fun invoke(): UpdatePersonResult<OccupationListBO> = execute()
}
