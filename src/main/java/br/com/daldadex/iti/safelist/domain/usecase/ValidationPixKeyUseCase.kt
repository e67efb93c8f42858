/*
 * Wraps the account id and key into a ValidationRequestBO and asks the repository to validate it.
 * The result is returned on the right, or any thrown Exception on the left; the key is passed on
 * exactly as given.
 */
package br.com.daldadex.iti.safelist.domain.usecase

import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationRequestBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class ValidationPixKeyUseCase(private val repository: SafeListRepository) {
    data class Params(val accountId: String, val key: String)

    suspend operator fun invoke(params: Params): Either<Exception, ValidationBO> =
        try {
            Either.Right(repository.validatePixKey(ValidationRequestBO(params.accountId, params.key)))
        } catch (e: Exception) {
            Either.Left(e)
        }
}
