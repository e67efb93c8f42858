/*
 * Contract that exposes the client's person data as a flow, read through GetPersonUseCase.
 */
package br.com.daldadex.iti.setup.domain.person.contract

import br.com.daldadex.iti.setup.domain.person.model.PersonBO
import kotlinx.coroutines.flow.Flow

interface PersonRepository {
    fun getPerson(): Flow<PersonBO>
}
