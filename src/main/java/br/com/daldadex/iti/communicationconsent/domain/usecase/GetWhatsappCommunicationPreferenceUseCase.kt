/*
 * Declares how to fetch the WhatsApp preference as a single domain item.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceBO
import br.com.daldadex.iti.consent.support.result.ConsentResult

/**
 * Get current preference on server
 */
interface GetWhatsappCommunicationPreferenceUseCase {

   suspend fun getPreference(): ConsentResult<CommunicationPreferenceBO>
}
