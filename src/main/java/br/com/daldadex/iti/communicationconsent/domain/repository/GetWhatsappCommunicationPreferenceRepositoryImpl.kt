/*
 * Reads the WhatsApp preference from the Charon API on the IO scope's context, with no
 * connectivity check beforehand. A bad status or a missing body becomes an IOException, which the
 * catch turns into an error result like any other exception.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.data.WhatsappCommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesCharonApi
import br.com.daldadex.iti.communicationconsent.extension.toConsentError
import br.com.daldadex.iti.consent.support.result.ConsentResult
import kotlinx.coroutines.withContext
import java.io.IOException

internal class GetWhatsappCommunicationPreferenceRepositoryImpl(
    private val communicationPreferencesCharonApi: CommunicationPreferencesCharonApi,
    private val coroutineScope: CCIOCoroutineScope
) : GetWhatsappCommunicationPreferenceRepository {

    /**
     * Like the update, only a 200 with a body counts as an answer.
     */
    override suspend fun getPreference(): ConsentResult<WhatsappCommunicationPreferenceBO> =
        withContext(coroutineScope.coroutineContext) {
            try {
                val response = communicationPreferencesCharonApi.getWhatsapp()
                // Only 200 passes: a 201 or 204 also fails here, and every rejected status gets
                // the same message.
                if (response.code() != 200) throw IOException("Error calling invoke")
                ConsentResult.Complete(response.body() ?: throw IOException("Empty preference"))
            } catch (e: Exception) {
                e.toConsentError()
            }
        }
}
