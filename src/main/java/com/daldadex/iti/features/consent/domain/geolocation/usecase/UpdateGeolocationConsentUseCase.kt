/*
 * Sends a single geolocation consent to the update repository by wrapping the ConsentBO in a
 * one-element list and mapping it to DTOs through ConsentObjMapper.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import com.daldadex.iti.features.consent.data.geolocation.repository.UpdateGeolocationConsentRepository
import com.daldadex.iti.features.consent.domain.geolocation.mapper.ConsentObjMapper
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO
import javax.inject.Inject

class UpdateGeolocationConsentUseCase @Inject constructor(
    private val updateGeolocationConsentRepository: UpdateGeolocationConsentRepository
) {
    /**
     * The return type is inferred from the repository's invoke call, so callers receive its result
     * unchanged.
     */
    suspend fun updateConsent( params: Params) = updateGeolocationConsentRepository(params = UpdateGeolocationConsentRepository.Params(
        consentListDTO = ConsentObjMapper.toListDto(listOf(params.consent))
    ))

    data class Params(
        val consent: ConsentBO
    )
}
