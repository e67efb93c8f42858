/*
 * Returns PixKeyRepository.fetchUserPixKeys's Either untouched; no filtering, sorting or mapping
 * of the keys happens here.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.domain.repositories.PixKeyRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchUserPixKeysUseCase(
    private val repository: PixKeyRepository
) {
    suspend operator fun invoke(): Either<SalePixFailure, List<UserPixKey>> = repository.fetchUserPixKeys()
}
