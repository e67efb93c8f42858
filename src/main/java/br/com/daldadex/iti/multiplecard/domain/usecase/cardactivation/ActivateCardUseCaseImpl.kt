/*
 * Implements card activation by handing back the repository's activateCard flow without change.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import kotlinx.coroutines.flow.Flow

class ActivateCardUseCaseImpl(private val repository: MultipleCardRepository) : ActivateCardUseCase {
    override fun execute(): Flow<Any> = repository.activateCard()
}
