/*
 * Reads the stored geolocation consent by delegating to GetGeolocationConsentRepository and
 * returning its ConsentResult as is; being suspend, it must run inside a coroutine.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository

import javax.inject.Inject

class GetGeolocationConsentUseCase @Inject constructor(
    private val getGeolocationConsentRepository: GetGeolocationConsentRepository
) {
    suspend fun getConsent(): ConsentResult<ConsentSuccess.Consented> = getGeolocationConsentRepository.getConsent()
}
