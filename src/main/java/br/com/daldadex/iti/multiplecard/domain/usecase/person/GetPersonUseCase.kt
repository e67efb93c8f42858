/*
 * Returns the repository's person flow unchanged, carrying the person's profile fields and address
 * list.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.person

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO
import kotlinx.coroutines.flow.Flow

class GetPersonUseCase(private val repository: MultipleCardRepository) {
    fun execute(): Flow<PersonBO> = repository.getPerson()
}
