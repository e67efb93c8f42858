/*
 * Declares the card operations the domain needs from the data layer: creating a card, simulating
 * creation from a request, setting a delivery address and validating a created password, each
 * returned as a Flow.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract

import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.SimulateCreateCardRequest
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO
import br.com.daldadex.iti.setup.domain.person.model.AddressBO
import kotlinx.coroutines.flow.Flow

interface MultipleCardRepository {
    fun createCard(): Flow<CreateCardBO>
    /**
     * These three calls emit Any?, so their payload has no declared type for callers.
     */
    fun simulateCreateCard(createCardRequest: SimulateCreateCardRequest): Flow<Any?>
    fun createCardDeliveryAddress(address: AddressBO): Flow<Any?>
    fun validateCreatedPassword(password: String): Flow<Any?>
}
