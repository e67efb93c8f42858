/*
 * Loads the user's communication preferences from the remote API on the io dispatcher and wraps
 * the outcome in a ConsentResult. Callers get either Complete with the fetched DTO or the error
 * built by toConsentError, instead of an exception.
 */
package com.daldadex.iti.features.consent.data.preferences.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi
import com.daldadex.iti.features.consent.data.preferences.model.CommunicationPreferencesDTO
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class GetCommunicationPreferencesRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke(): ConsentResult<CommunicationPreferencesDTO> =
        withContext(dispatcherProvider.io) {
            try {
                // Runs before the fetch, so if it throws, no request is sent and the exception
                // goes straight to the catch below.
                networkHandler.checkConnectivity()
                ConsentResult.Complete(communicationPreferencesApi.fetch())
            } catch (cause: Exception) {
                cause.toConsentError()
            }
        }
}
