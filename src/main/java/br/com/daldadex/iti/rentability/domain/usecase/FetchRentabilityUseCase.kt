/*
 * Fetches rentability data from the repository and maps a successful result into a
 * HubRentabilityBO through HubRentabilityResponseMapper, passing any Left failure through
 * unchanged. An IOException thrown during the fetch becomes a Failure result instead of
 * propagating.
 */
package br.com.daldadex.iti.rentability.domain.usecase

import br.com.daldadex.iti.rentability.data.mapper.HubRentabilityResponseMapper
import br.com.daldadex.iti.rentability.data.repository.RentabilityRepository
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.data.source.remote.toFailure
import br.com.daldadex.iti.rentability.domain.model.business.HubRentabilityBO
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.io.IOException

class FetchRentabilityUseCase(private val repository: RentabilityRepository) {

    suspend fun fetchRentability(): Either<Failure, HubRentabilityBO> {
        return try {
            when (val response = repository.fetchRentability()) {
                is Either.Right -> Either.Right(HubRentabilityResponseMapper.toBO(response.value))
                is Either.Left -> Either.Left(response.value)
            }
        } catch (exception: IOException) {
            // Only IOException is caught here; any other exception still reaches the caller.
            exception.toFailure()
        }
    }
}
