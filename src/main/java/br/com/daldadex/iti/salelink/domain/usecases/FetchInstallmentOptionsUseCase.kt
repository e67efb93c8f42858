/*
 * Exposes the installment-option lookup to callers by delegating to SaleLinkRepository and handing
 * back its outcome with the same content.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchInstallmentOptionsUseCase(private val repository: SaleLinkRepository) {

    /** @see [SaleLinkRepository.fetchInstallmentOptions] **/
    suspend fun fetchInstallmentOptions(value: Double?): Either<SaleLinkFailure, List<InstallmentOption>> {
        // Rebuilds the Either branch by branch, so a failure stays Left and the options stay
        // Right; a null value is forwarded as is.
        return when (val result = repository.fetchInstallmentOptions(value)) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
