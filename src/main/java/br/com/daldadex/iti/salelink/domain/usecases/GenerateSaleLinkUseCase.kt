/*
 * Generates a link from a SaleLink by passing it to SaleLinkRepository and returning either the
 * link or the failure.
 */
package br.com.daldadex.iti.salelink.domain.usecases

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class GenerateSaleLinkUseCase(private val repository: SaleLinkRepository) {

    /** @see [SaleLinkRepository.generateSaleLink] **/
    suspend fun generateSaleLink(link: SaleLink): Either<SaleLinkFailure, Link> {
        // The given SaleLink goes to the repository untouched; each result branch is rewrapped
        // with the same value.
        return when (val result = repository.generateSaleLink(link)) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
