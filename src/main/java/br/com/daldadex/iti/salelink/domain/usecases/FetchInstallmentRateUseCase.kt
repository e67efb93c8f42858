/*
 * Exposes the installment rate lookup by delegating to SaleLinkRepository and returning its result
 * on the same side with the same value.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentRate
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchInstallmentRateUseCase(private val repository: SaleLinkRepository) {

    /** @see [SaleLinkRepository.fetchInstallmentRate] **/
    suspend fun fetchInstallmentRate(): Either<SaleLinkFailure, InstallmentRate> {
        // Each branch is rewrapped into a new Either; nothing is mapped, filtered or retried here.
        return when (val result = repository.fetchInstallmentRate()) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
