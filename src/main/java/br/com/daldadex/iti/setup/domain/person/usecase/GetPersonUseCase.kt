/*
 * Returns the repository's person flow as it is, with no mapping or error handling added.
 */
package br.com.daldadex.iti.setup.domain.person.usecase

import br.com.daldadex.iti.setup.domain.person.contract.PersonRepository

class GetPersonUseCase(private val repository: PersonRepository) {
    fun execute() = repository.getPerson()
}
