/*
 * Contract for changing the WhatsApp preference. It returns the same
 * CommunicationPreferenceUpdated marker as the general update, so the two successes share one
 * type.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.data.WhatsappCommunicationPreferenceBO
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface UpdateWhatsappCommunicationPreferenceRepository {
    suspend fun updatePreference(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated>

    data class Params(val preference: WhatsappCommunicationPreferenceBO)
}
