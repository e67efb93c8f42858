/*
 * Contract for reading the one WhatsApp communication preference, wrapped as a ConsentResult of
 * WhatsappCommunicationPreferenceBO.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.data.WhatsappCommunicationPreferenceBO
import br.com.daldadex.iti.consent.support.result.ConsentResult

interface GetWhatsappCommunicationPreferenceRepository {
    suspend fun getPreference(): ConsentResult<WhatsappCommunicationPreferenceBO>
}
