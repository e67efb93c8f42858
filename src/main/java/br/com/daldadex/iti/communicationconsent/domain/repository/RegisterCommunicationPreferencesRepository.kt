/*
 * Contract for saving preferences the first time. Params wraps the DTO to send, and success
 * carries only the CommunicationPreferenceRegistered marker, with no data.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface RegisterCommunicationPreferencesRepository {
    suspend fun register(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceRegistered>

    data class Params(val preferences: CommunicationPreferencesDTO)
}
