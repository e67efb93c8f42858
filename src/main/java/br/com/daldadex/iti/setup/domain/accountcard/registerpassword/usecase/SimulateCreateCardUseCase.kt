/*
 * Packs the card type, password and preferred name into a SimulateCreateCardRequest in that order
 * and hands it to the repository's simulateCreateCard, returning its result unchanged.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase

import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.SimulateCreateCardRequest
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository

class SimulateCreateCardUseCase(private val repository: MultipleCardRepository) {
    fun execute(type: CardType, password: String, preferredName: String) =
        repository.simulateCreateCard(SimulateCreateCardRequest(type, password, preferredName))
}
