/*
 * Sends a first-time preference registration on the IO scope's context after a connectivity check.
 * It reports the registered marker whenever neither step throws.
 */
package br.com.daldadex.iti.communicationconsent.domain.repository

import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesApi
import br.com.daldadex.iti.communicationconsent.extension.CCNetworkHandler
import br.com.daldadex.iti.communicationconsent.extension.toConsentError
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import kotlinx.coroutines.withContext

internal class RegisterCommunicationPreferencesRepositoryImpl(
    private val networkHandler: CCNetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    private val coroutineScope: CCIOCoroutineScope
) : RegisterCommunicationPreferencesRepository {

    override suspend fun register(
        params: RegisterCommunicationPreferencesRepository.Params
    ): ConsentResult<ConsentSuccess.CommunicationPreferenceRegistered> = withContext(coroutineScope.coroutineContext) {
        try {
            networkHandler.ensureConnected()
            // Whatever the API returns is discarded; success means only that this call did not
            // throw.
            communicationPreferencesApi.register(params.preferences)
            ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceRegistered)
        } catch (e: Exception) {
            // Failures from the network check and from the API both come back through
            // toConsentError, so the caller gets a result and not an exception.
            e.toConsentError()
        }
    }
}
