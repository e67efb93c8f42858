/*
 * Forwards straight to PixKeyRepository.fetchPixKey with no checks or mapping, so its result and
 * its failures are exactly that call's.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.domain.repositories.PixKeyRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** Registers the user's pix key and gives it back. */
class CreatePixKeyUseCase(
    private val repository: PixKeyRepository
) {
    suspend operator fun invoke(): Either<SalePixFailure, UserPixKey> = repository.fetchPixKey()
}
