/*
 * Creates the card by returning the repository's createCard flow unchanged. It passes no arguments
 * to the repository, which decides what the card is built from.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.password

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import kotlinx.coroutines.flow.Flow

class CreateCardUseCaseImpl(private val repository: MultipleCardRepository) : CreateCardUseCase {
    override fun execute(): Flow<CreateCardBO> = repository.createCard()
}
