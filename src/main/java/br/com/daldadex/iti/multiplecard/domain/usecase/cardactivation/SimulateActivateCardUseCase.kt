/*
 * Contract for simulating activation of the card identified by cardId, returning an untyped flow.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation

import kotlinx.coroutines.flow.Flow

interface SimulateActivateCardUseCase {
    fun execute(cardId: Long): Flow<Any>
}
