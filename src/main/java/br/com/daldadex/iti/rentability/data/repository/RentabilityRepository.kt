/*
 * Contract for loading the hub rentability response, giving either a Failure or the response
 * itself.
 */
package br.com.daldadex.iti.rentability.data.repository

import br.com.daldadex.iti.rentability.data.dto.response.HubRentabilityResponse
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface RentabilityRepository {
    suspend fun fetchRentability(): Either<Failure, HubRentabilityResponse>
}
