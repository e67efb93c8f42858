/*
 * Sends changed preferences on the IO scope's context in the same order as registration:
 * connectivity check, then the API update, then the updated marker.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesApi
import br.com.daldadex.iti.communicationconsent.extension.CCNetworkHandler
import br.com.daldadex.iti.communicationconsent.extension.toConsentError
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import kotlinx.coroutines.withContext

internal class UpdateCommunicationPreferencesRepositoryImpl(
    private val networkHandler: CCNetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    private val coroutineScope: CCIOCoroutineScope
) : UpdateCommunicationPreferencesRepository {

    override suspend fun update(
        params: UpdateCommunicationPreferencesRepository.Params
    ): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated> = withContext(coroutineScope.coroutineContext) {
        try {
            // If this throws, the update is never sent, and the exception is returned below as an
            // error result.
            networkHandler.ensureConnected()
            // Its return value is dropped; reaching the next line is what counts as success.
            communicationPreferencesApi.update(params.preferences)
            ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceUpdated)
        } catch (e: Exception) {
            e.toConsentError()
        }
    }
}
