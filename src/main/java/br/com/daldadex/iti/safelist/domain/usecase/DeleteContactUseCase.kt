/*
 * Deletes a contact through the repository and returns the success page on the right, or any
 * thrown Exception on the left.
 */
package br.com.daldadex.iti.safelist.domain.usecase

import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class DeleteContactUseCase(private val repository: SafeListRepository) {
    data class Params(val accountId: String, val contactId: String)

    suspend operator fun invoke(params: Params): Either<Exception, SuccessPageBO> =
        try {
            Either.Right(repository.deleteContact(params.accountId, params.contactId))
        } catch (e: Exception) {
            Either.Left(e)
        }
}
