/*
 * Passes the repository's flow of the card list straight through to the caller, with no filtering
 * or mapping.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import kotlinx.coroutines.flow.Flow

class GetCardsUseCase(private val repository: MultipleCardRepository) {
    fun getCards(): Flow<List<CardBO>> = repository.getCards()
}
