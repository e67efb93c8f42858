/*
 * Sends changed communication preferences to the remote API's update call on the io dispatcher, in
 * the same order as the register flow: connectivity check first, then the request. Any exception
 * is mapped by toConsentError, and success is reported as the fixed CommunicationPreferenceUpdated
 * marker.
 */
package com.daldadex.iti.features.consent.data.preferences.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi
import com.daldadex.iti.features.consent.data.preferences.model.CommunicationPreferencesDTO
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class UpdateCommunicationPreferencesRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke(
        params: Params
    ): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated> =
        withContext(dispatcherProvider.io) {
            try {
                networkHandler.checkConnectivity()
                // The return value of update is not read, so the result never carries server data;
                // only a thrown exception marks failure.
                communicationPreferencesApi.update(params.preferences)
                ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceUpdated)
            } catch (cause: Exception) {
                cause.toConsentError()
            }
        }

    /**
     * Carries the full DTO to send; invoke passes it to update as it is.
     */
    data class Params(val preferences: CommunicationPreferencesDTO)
}
