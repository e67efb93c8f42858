/*
 * Gives callers the link duration options through SaleLinkRepository, suspending until the
 * repository answers, and passes its outcome straight back.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchLinkExpirationTimesOptionsUseCase(private val repository: SaleLinkRepository) {

    /** @see [SaleLinkRepository.fetchLinkExpirationTimesOptions] **/
    suspend fun fetchLinkExpirationTimesOptions(): Either<SaleLinkFailure, List<LinkExpirationTimeOption>> {
        // Rewraps Right and Left with the same value, so an empty list comes back as a success,
        // not a failure.
        return when (val result = repository.fetchLinkExpirationTimesOptions()) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
