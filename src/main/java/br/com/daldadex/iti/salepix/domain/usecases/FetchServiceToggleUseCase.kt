/*
 * Pass-through for the online sale: invoking it returns SalePixRepository.fetchServiceToggle's
 * Either unchanged, failure included, with no mapping in between.
 */
package br.com.daldadex.iti.salepix.domain.usecases

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.ServiceToggle
import br.com.daldadex.iti.salepix.domain.repositories.SalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchServiceToggleUseCase(
    private val repository: SalePixRepository
) {
    suspend operator fun invoke(): Either<SalePixFailure, ServiceToggle> = repository.fetchServiceToggle()
}
