/*
 * Sends the given address to the repository as the card's delivery address and returns that flow
 * unchanged; its Any result carries no typed data.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.address

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import kotlinx.coroutines.flow.Flow

class CreateCardDeliveryAddressUseCase(private val repository: MultipleCardRepository) {
    fun execute(address: AddressBO): Flow<Any> = repository.createCardDeliveryAddress(address)
}
