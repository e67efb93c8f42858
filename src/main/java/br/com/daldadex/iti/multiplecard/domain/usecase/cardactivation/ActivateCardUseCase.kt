/*
 * Contract for activating the card, returning an untyped flow.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation

import kotlinx.coroutines.flow.Flow

interface ActivateCardUseCase {
    fun execute(): Flow<Any>
}
