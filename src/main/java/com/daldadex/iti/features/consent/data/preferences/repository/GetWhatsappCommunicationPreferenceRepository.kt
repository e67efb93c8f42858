/*
 * Fetches the WhatsApp communication preference on the io dispatcher and turns the raw response
 * into a ConsentResult. The result is Complete only for an HTTP 200 that has a body; every other
 * case becomes an error from toConsentError.
 */
package com.daldadex.iti.features.consent.data.preferences.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi
import com.daldadex.iti.features.consent.data.preferences.model.WhatsappCommunicationPreference
import com.daldadex.iti.features.consent.extensions.toConsentError
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class GetWhatsappCommunicationPreferenceRepository @Inject constructor(
    private val communicationPreferencesCharonApi: CommunicationPreferencesCharonApi,
    @Named("CoroutineDispatcher")
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke(): ConsentResult<WhatsappCommunicationPreference> =
        withContext(dispatcherProvider.io) {
            try {
                communicationPreferencesCharonApi
                    .fetchWhatsappPreference().let { response ->
                        if (response.code() != HttpURLConnection.HTTP_OK) throw Exception()

                        // A 200 whose body is null also counts as a failure.
                        val preference = response.body() ?: throw Exception()

                        ConsentResult.Complete(preference)
                    }
            } catch (cause: Exception) {
                cause.toConsentError()
            }
        }
}
