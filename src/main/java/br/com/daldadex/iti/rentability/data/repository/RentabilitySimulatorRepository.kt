/*
 * Contract for loading the rentability simulator response, giving either a Failure or the response
 * itself.
 */
package br.com.daldadex.iti.rentability.data.repository

import br.com.daldadex.iti.rentability.data.dto.response.RentabilitySimulatorResponse
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface RentabilitySimulatorRepository {
    suspend fun fetchRentability(): Either<Failure, RentabilitySimulatorResponse>
}
