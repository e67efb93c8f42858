/*
 * Forwards a password to MultipleCardRepository.validateCreatedPassword and returns its result,
 * with no checks of its own.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase

import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository

class ValidatePasswordUseCase(private val repository: MultipleCardRepository) {
    fun execute(password: String) = repository.validateCreatedPassword(password)
}
