/*
 * Reads the service's state through SaleLinkRepository and returns it as the repository gave it.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchServiceToggleUseCase(private val repository: SaleLinkRepository) {

    /** @see [SaleLinkRepository.fetchServiceToggle] **/
    suspend fun fetchServiceToggle(): Either<SaleLinkFailure, ServiceToggle> {
        // The when rebuilds Right or Left with the identical value, so the caller sees the
        // repository's success or failure directly.
        return when (val result = repository.fetchServiceToggle()) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
