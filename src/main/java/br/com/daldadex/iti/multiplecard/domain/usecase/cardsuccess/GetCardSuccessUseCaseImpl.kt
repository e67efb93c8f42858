/*
 * Fetches success screen content by passing the card id and success type unchanged to the
 * repository's getCardSuccessData and returning its flow. Any mapping of the success type to a
 * request happens in the repository, not here.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import kotlinx.coroutines.flow.Flow

class GetCardSuccessUseCaseImpl(private val repository: MultipleCardRepository) : GetCardSuccessUseCase {
    override fun execute(cardId: Long, successType: CardSuccessType): Flow<CardSuccessBO> =
        repository.getCardSuccessData(cardId, successType)
}
