/*
 * Passes a delivery address straight to MultipleCardRepository.createCardDeliveryAddress and
 * returns whatever it returns, adding no logic of its own.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase

import br.com.daldadex.iti.setup.domain.person.model.AddressBO
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository

class CreateCardDeliveryAddressUseCase(private val repository: MultipleCardRepository) {
    fun execute(address: AddressBO) = repository.createCardDeliveryAddress(address)
}
