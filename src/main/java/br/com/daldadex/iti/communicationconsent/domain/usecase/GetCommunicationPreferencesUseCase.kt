/*
 * Declares how to fetch the whole set of communication preferences as one domain object.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.consent.support.result.ConsentResult

/**
 * Get current preferences on server
 */
interface GetCommunicationPreferencesUseCase {

   suspend fun getPreferences(): ConsentResult<CommunicationPreferencesBO>
}
