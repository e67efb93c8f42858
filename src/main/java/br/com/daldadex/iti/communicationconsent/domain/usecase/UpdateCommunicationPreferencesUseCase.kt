/*
 * Declares how to replace the current preferences, given as a domain object.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

/**
 * Update current preferences on server
 */
interface UpdateCommunicationPreferencesUseCase {

   suspend fun update(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated>

   /**
    * Holds the full set of domain preferences to send.
    */
   data class Params(val communicationPreferencesBO: CommunicationPreferencesBO)
}
