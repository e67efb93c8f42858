/*
 * Hands the repository's registration-data flow to the caller unchanged, adding no mapping or
 * error handling.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.business.person.PersonBO
import kotlinx.coroutines.flow.Flow

class GetPersonUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): Flow<PersonBO> = repository.getPerson()
}
