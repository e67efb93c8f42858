/*
 * Asks the feature's API for a session's registration status and returns the answer unchanged; a
 * failing call propagates.
 */
package br.com.daldadex.iti.recallfaces.domain.usecase.api

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationStatusDTO

class CheckBiometricRegistrationStatusUseCase(private val api: RecallFacesApi) {
    suspend fun execute(sessionId: String): BiometricRegistrationStatusDTO = api.status(sessionId)
}
