/*
 * Declares how to switch the WhatsApp preference on or off with a single Boolean.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

/**
 * Update current preference on server
 */
interface UpdateWhatsappCommunicationPreferenceUseCase {

   suspend fun update(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated>

   /**
    * True turns the preference on; false turns it off.
    */
   data class Params(val hasPreference: Boolean)

   companion object
}
