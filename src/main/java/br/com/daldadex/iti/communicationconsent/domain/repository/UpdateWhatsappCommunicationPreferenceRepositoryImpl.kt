/*
 * Sends the WhatsApp preference to the remote API and turns the outcome into a ConsentResult. The
 * call runs on the context of the injected CCIOCoroutineScope. A status other than 200, or any
 * Exception raised along the way, is converted by toConsentError and returned as an error result
 * rather than thrown.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesCharonApi
import br.com.daldadex.iti.communicationconsent.extension.toConsentError
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import kotlinx.coroutines.withContext
import java.io.IOException

class UpdateWhatsappCommunicationPreferenceRepositoryImpl(
   private val communicationPreferencesCharonApi: CommunicationPreferencesCharonApi,
   private val coroutineScope: CCIOCoroutineScope
) : UpdateWhatsappCommunicationPreferenceRepository {

   override suspend fun updatePreference(
      params: UpdateWhatsappCommunicationPreferenceRepository.Params
   ): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated> = withContext(coroutineScope.coroutineContext) {
      try {
         // A fixed header map is sent with every update.
         val headers = mapOf("originType" to "mobile_minhaspreferencias_iti")
         val response = communicationPreferencesCharonApi.putWhatsapp(headers = headers, params.preference)
         // Only an exact 200 counts as success, so a 204 response also becomes an error.
         if (response.code() != 200) throw IOException("Error calling invoke")
         ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceUpdated)
      } catch (e: Exception) {
         // This also catches the IOException thrown just above.
         e.toConsentError()
      }
   }
}
