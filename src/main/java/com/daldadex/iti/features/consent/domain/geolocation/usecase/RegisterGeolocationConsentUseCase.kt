/*
 * Records one geolocation consent: the ConsentBO from Params is put in a one-element list, mapped
 * to DTOs by ConsentObjMapper, and handed to RegisterGeolocationConsentRepository, whose
 * ConsentResult is returned unchanged.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository
import com.daldadex.iti.features.consent.domain.geolocation.mapper.ConsentObjMapper
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO

import javax.inject.Inject

class RegisterGeolocationConsentUseCase @Inject constructor(
    private val registerGeolocationConsentRepository: RegisterGeolocationConsentRepository
) {
    suspend fun registerConsent(
        params: RegisterGeolocationConsentUseCase.Params
    ): ConsentResult<ConsentSuccess.Consented> {
        // The mapper and repository work on lists, so a single consent is sent as a list of one.
        val dto = listOf(params.consent)
            .let { ConsentObjMapper.toListDto(it) }
        return registerGeolocationConsentRepository.registerConsent(params = RegisterGeolocationConsentRepository.Params(consentListDTO = dto))
    }

    data class Params(val consent: ConsentBO)
}
