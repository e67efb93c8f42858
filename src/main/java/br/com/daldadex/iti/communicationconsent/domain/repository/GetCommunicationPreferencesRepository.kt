/*
 * Contract for loading the communication preferences, with both success and failure returned
 * inside ConsentResult.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.consent.support.result.ConsentResult

interface GetCommunicationPreferencesRepository {
    suspend fun getPreferences(): ConsentResult<CommunicationPreferencesDTO>
}
