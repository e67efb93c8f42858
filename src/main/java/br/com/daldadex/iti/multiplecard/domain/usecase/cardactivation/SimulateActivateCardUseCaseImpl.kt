/*
 * Forwards the card id to the repository's activation simulation and returns that flow unchanged,
 * so every emission and error comes from the repository.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import kotlinx.coroutines.flow.Flow

class SimulateActivateCardUseCaseImpl(private val repository: MultipleCardRepository) : SimulateActivateCardUseCase {
    override fun execute(cardId: Long): Flow<Any> = repository.simulateActivateCard(cardId)
}
