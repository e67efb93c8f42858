/*
 * Contract for fetching one card's success screen content, chosen by the flow that succeeded:
 * request, unlock or setup.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess

import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import kotlinx.coroutines.flow.Flow

interface GetCardSuccessUseCase {
    fun execute(cardId: Long, successType: CardSuccessType): Flow<CardSuccessBO>
}
