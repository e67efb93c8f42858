/*
 * Fetches the business rate through MyBusinessRepository rather than SaleLinkRepository, while
 * still reporting errors as SaleLinkFailure.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate
import br.com.daldadex.iti.salelink.domain.repositories.MyBusinessRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchMyBusinessRateUseCase(private val repository: MyBusinessRepository) {

    /** @see [MyBusinessRepository.fetchMyBusinessRate] **/
    suspend fun fetchMyBusinessRate(): Either<SaleLinkFailure, MyBusinessRate> {
        // Copies each branch into a new Either holding the same value; an exception thrown by the
        // repository is not caught here.
        return when (val result = repository.fetchMyBusinessRate()) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
