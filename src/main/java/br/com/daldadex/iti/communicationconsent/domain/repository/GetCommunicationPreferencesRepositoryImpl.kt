/*
 * Loads the user's communication preferences on the IO scope's context. It checks connectivity
 * before the API call and turns any exception from either step into an error result.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesApi
import br.com.daldadex.iti.communicationconsent.extension.CCNetworkHandler
import br.com.daldadex.iti.communicationconsent.extension.toConsentError
import br.com.daldadex.iti.consent.support.result.ConsentResult
import kotlinx.coroutines.withContext

internal class GetCommunicationPreferencesRepositoryImpl(
    private val networkHandler: CCNetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    private val coroutineScope: CCIOCoroutineScope
) : GetCommunicationPreferencesRepository {

    /**
     * An empty answer means nothing is stored yet: the mapper then gives the unregistered defaults.
     */
    override suspend fun getPreferences(): ConsentResult<CommunicationPreferencesDTO> =
        withContext(coroutineScope.coroutineContext) {
            try {
                // Checked first so that an absent connection fails before any request is made; its
                // exception takes the same catch path as the API's.
                networkHandler.ensureConnected()
                ConsentResult.Complete(communicationPreferencesApi.load() ?: CommunicationPreferencesDTO(null))
            } catch (e: Exception) {
                // Every failure leaves as a value, so callers branch on ConsentResult instead of
                // catching.
                e.toConsentError()
            }
        }
}
