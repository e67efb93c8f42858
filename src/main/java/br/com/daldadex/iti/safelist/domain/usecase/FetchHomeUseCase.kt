/*
 * Fetches the safe list home and returns it on the right, or any thrown Exception on the left.
 */
package br.com.daldadex.iti.safelist.domain.usecase

import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchHomeUseCase(private val repository: SafeListRepository) {
    suspend operator fun invoke(): Either<Exception, HomeBO> =
        try {
            Either.Right(repository.fetchHome())
        } catch (e: Exception) {
            Either.Left(e)
        }
}
