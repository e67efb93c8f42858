/*
 * Each call goes straight through to SalaryPortabilityEJ9Api inside withContext(Dispatchers.IO).
 * Send requests are forwarded unchanged. Cancel calls first turn Params into a
 * SalaryPortabilityCancelRequest through a private extension, and the simulated and real cancels
 * share that same mapping.
 */
package br.com.daldadex.iti.portability.data

import br.com.daldadex.iti.portability.data.dto.request.Geolocation
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityCancelRequest
import br.com.daldadex.iti.portability.data.dto.request.ShippingSalaryPortabilityRequest
import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityCancelDTO
import br.com.daldadex.iti.portability.data.dto.response.send.SalaryPortabilitySendResponseDTO
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityEJ9Api
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The EJ9 api blocks its caller's thread, so each call runs on the IO dispatcher.
 */
internal class SalaryPortabilityEJ9RepositoryImpl(
    private val api: SalaryPortabilityEJ9Api,
    private val sessionProvider: br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
) : SalaryPortabilityEJ9Repository {

    /**
     * withContext suspends the caller until the api returns and then hands back its result. Any
     * exception the api throws comes out to the caller.
     */
    override suspend fun sendRequestSimulated(request: ShippingSalaryPortabilityRequest): Any =
        withContext(Dispatchers.IO) { api.simulateSalaryPortability(request) }

    /**
     * The same request object that a simulation took can be passed here without any change.
     */
    override suspend fun sendRequest(request: ShippingSalaryPortabilityRequest): SalaryPortabilitySendResponseDTO =
        withContext(Dispatchers.IO) { api.submitSalaryPortability(request) }

    /**
     * Simulation and submission build their body from the same Params, so both send an identical
     * id and position.
     */
    override suspend fun simulateCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): Any =
        withContext(Dispatchers.IO) { api.simulateCancelSalaryPortability(params.toCancelRequest()) }

    override suspend fun submitCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): SalaryPortabilityCancelDTO =
        withContext(Dispatchers.IO) { api.cancelSubmitSalaryPortability(params.toCancelRequest()) }

    /**
     * Copies the id and wraps latitude and longitude in Geolocation. Both strings pass through
     * exactly as Params holds them, with no check or formatting.
     */
    private fun SalaryPortabilityCancelUseCaseImpl.Params.toCancelRequest() =
        SalaryPortabilityCancelRequest(
            portabilityId = portabilityId,
            geolocation = Geolocation(latitude = latitude, longitude = longitude)
        )
}
