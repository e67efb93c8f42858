/*
 * The send and cancel calls come in pairs: a simulation that returns Any, and a real submission
 * that returns a typed DTO. The cancel pair takes the use case's Params instead of a request DTO.
 */
package br.com.daldadex.iti.portability.data

import br.com.daldadex.iti.portability.data.dto.request.ShippingSalaryPortabilityRequest
import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityCancelDTO
import br.com.daldadex.iti.portability.data.dto.response.send.SalaryPortabilitySendResponseDTO
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCaseImpl

interface SalaryPortabilityEJ9Repository {
    /**
     * The result is typed Any, so callers get no typed fields from a simulation.
     */
    suspend fun sendRequestSimulated(request: ShippingSalaryPortabilityRequest): Any
    suspend fun sendRequest(request: ShippingSalaryPortabilityRequest): SalaryPortabilitySendResponseDTO
    /**
     * Params carries the id and the position. The implementation turns these into the request
     * body.
     */
    suspend fun simulateCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): Any
    suspend fun submitCancel(params: SalaryPortabilityCancelUseCaseImpl.Params): SalaryPortabilityCancelDTO
}
