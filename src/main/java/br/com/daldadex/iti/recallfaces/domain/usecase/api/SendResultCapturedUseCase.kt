/*
 * Sends the end-of-flow report through the feature's API and passes back whatever the API returns.
 */
package br.com.daldadex.iti.recallfaces.domain.usecase.api

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO

class SendResultCapturedUseCase(private val api: RecallFacesApi) {
    suspend fun execute(offer: BiometricRegistrationOfferDTO) = api.sendResult(offer)
}
