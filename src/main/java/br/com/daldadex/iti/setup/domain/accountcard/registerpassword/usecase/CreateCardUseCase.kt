/*
 * Forwards to MultipleCardRepository.createCard with no arguments and returns its result
 * unchanged.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase

import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository

class CreateCardUseCase(private val repository: MultipleCardRepository) {
    fun execute() = repository.createCard()
}
