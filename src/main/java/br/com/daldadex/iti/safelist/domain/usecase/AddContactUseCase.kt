/*
 * Adds a contact through the repository and returns the success page on the right, or any thrown
 * Exception on the left. Callers therefore branch on the Either instead of catching.
 */
package br.com.daldadex.iti.safelist.domain.usecase

import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class AddContactUseCase(private val repository: SafeListRepository) {
    data class Params(val accountId: String, val name: String, val documentType: String, val documentValue: String)

    suspend operator fun invoke(params: Params): Either<Exception, SuccessPageBO> =
        try {
            Either.Right(repository.addContact(params.accountId, params.name, params.documentType, params.documentValue))
        } catch (e: Exception) {
            Either.Left(e)
        }
}
