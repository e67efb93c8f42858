/*
 * Implements RentabilityRepository by calling RentabilityApi on the IO dispatcher. A successful
 * response is wrapped in Either.Right, and a BackendCallException is turned into a Left Failure by
 * toFailure.
 */
package br.com.daldadex.iti.rentability.data.repository

import br.com.daldadex.iti.rentability.data.dto.response.HubRentabilityResponse
import br.com.daldadex.iti.rentability.data.source.api.RentabilityApi
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.data.source.remote.toFailure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.sdk.android.core.exception.BackendCallException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RentabilityRepositoryImpl(private val rentabilityApi: RentabilityApi) : RentabilityRepository {

    /**
     * withContext moves the network call off the caller's dispatcher. Only BackendCallException is
     * caught, so any other exception propagates to the caller.
     */
    override suspend fun fetchRentability(): Either<Failure, HubRentabilityResponse> = withContext(Dispatchers.IO) {
        try {
            Either.Right(rentabilityApi.fetchHubRentability())
        } catch (exception: BackendCallException) {
            exception.toFailure()
        }
    }
}
