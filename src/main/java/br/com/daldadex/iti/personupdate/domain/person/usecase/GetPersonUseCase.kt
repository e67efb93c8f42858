/*
 * Loads the person as a ClientModel from the repository; invoke and execute return the same
 * result, and neither transforms nor catches anything.
 */
package br.com.daldadex.iti.personupdate.domain.person.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.person.repository.GetPersonRepository

class GetPersonUseCase(private val repository: GetPersonRepository) {
    suspend fun execute(): UpdatePersonResult<ClientModel> = repository.getPerson()

    suspend operator fun invoke(): UpdatePersonResult<ClientModel> = execute()
}
