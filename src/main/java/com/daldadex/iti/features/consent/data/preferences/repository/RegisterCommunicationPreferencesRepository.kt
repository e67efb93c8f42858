/*
 * Sends the user's chosen communication preferences to the remote API to register them, on the io
 * dispatcher. A connectivity check comes first, and any exception from it or from the call becomes
 * an error via toConsentError. Otherwise the result is the fixed CommunicationPreferenceRegistered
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

class RegisterCommunicationPreferencesRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val communicationPreferencesApi: CommunicationPreferencesApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke(
        params: Params
    ): ConsentResult<ConsentSuccess.CommunicationPreferenceRegistered> =
        withContext(dispatcherProvider.io) {
            try {
                networkHandler.checkConnectivity()
                // Whatever register returns is discarded; success is signalled only by the call
                // finishing without throwing.
                communicationPreferencesApi.register(params.preferences)
                ConsentResult.Complete(ConsentSuccess.CommunicationPreferenceRegistered)
            } catch (cause: Exception) {
                cause.toConsentError()
            }
        }

    /**
     * Wraps the DTO to be registered as the single input to invoke.
     */
    data class Params(val preferences: CommunicationPreferencesDTO)
}
