/*
 * Forwards each call unchanged to the injected CardOnFileApi, with no caching, retry or error
 * mapping. Exceptions from the service therefore reach the use cases that collect these calls.
 */
package br.com.daldadex.iti.cardonfile.data.repository

import br.com.daldadex.iti.cardonfile.data.api.CardOnFileApi
import br.com.daldadex.iti.cardonfile.data.model.request.ParamsSimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.RegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.SimulateRegisterCardRequest

/** Registering a card: its bin, its score, the simulated and the effective registration, its validation. */
class CardOnFileRepository(private val api: CardOnFileApi) {
    suspend fun validBin(bin: String) = api.validBin(bin)
    suspend fun score(request: RegisterCardRequest) = api.score(request)
    suspend fun simulateRegister(request: ParamsSimulateRegisterCardRequest) = api.simulateRegister(request)
    suspend fun effectRegister(sessionId: String) = api.effectRegister(sessionId)
    suspend fun addLimitCard() = api.addLimitCard()
    suspend fun simulateImportedRegister(request: SimulateRegisterCardRequest) = api.simulateImportedRegister(request)
    suspend fun effectImportedRegister() = api.effectImportedRegister()
    /**
     * The explicit Any keeps the op-key answer untyped, as the API declares it, so callers must
     * not assume a model.
     */
    suspend fun getItauCardsOpKey(): Any = api.getItauCardsOpKey()
}
