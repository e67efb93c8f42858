/*
 * Contract for changing preferences that are already registered. It mirrors the register contract
 * but answers with the CommunicationPreferenceUpdated marker on success.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface UpdateCommunicationPreferencesRepository {
    suspend fun update(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated>

    data class Params(val preferences: CommunicationPreferencesDTO)
}
