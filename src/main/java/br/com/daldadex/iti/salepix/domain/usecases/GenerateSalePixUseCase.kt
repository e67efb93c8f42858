/*
 * Turns a SalePix into a SalePixLink by calling the repository's generateSalePix and returning the
 * same outcome: a Right is rewrapped as a new Right and a Left as a new Left, each carrying the
 * original value.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.SalePix
import br.com.daldadex.iti.salepix.domain.models.SalePixLink
import br.com.daldadex.iti.salepix.domain.repositories.SalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class GenerateSalePixUseCase(
    private val repository: SalePixRepository
) {
    suspend operator fun invoke(pix: SalePix): Either<SalePixFailure, SalePixLink> {
        return when (val result = repository.generateSalePix(pix)) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(result.value)
        }
    }
}
