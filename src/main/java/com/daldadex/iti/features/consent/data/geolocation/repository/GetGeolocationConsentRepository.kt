/*
 * On the IO dispatcher, checks connectivity, fetches the consent list and reduces it to one
 * result; every exception, including any from the connectivity check or an unexpected status, is
 * turned into an error result by toConsentError instead of escaping.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/** Reads the user's geolocation consent: none stored is ConsentNotFound, a refusal NotConsented. */
class GetGeolocationConsentRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val consentApi: ConsentApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getConsent(): ConsentResult<ConsentSuccess.Consented> =
        withContext(dispatcherProvider.io()) {
            try {
                networkHandler.checkConnectivity()
                val response = consentApi.getConsent()
                // Tested before isSuccessful so a 404 yields ConsentNotFound rather than the
                // generic error.
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    return@withContext ConsentResult.Error(ConsentFailure.ConsentNotFound)
                }
                // Any other non-2xx status is thrown so the catch maps it.
                if (!response.isSuccessful) throw Exception()
                // Only the first entry counts; a null body, null list or empty list is also
                // ConsentNotFound.
                val consent = response.body()?.consents?.firstOrNull()
                    ?: return@withContext ConsentResult.Error(ConsentFailure.ConsentNotFound)
                // A null has_consent is treated like false, giving NotConsented.
                if (consent.consented == true) {
                    ConsentResult.Complete(ConsentSuccess.Consented)
                } else {
                    ConsentResult.Error(ConsentFailure.NotConsented)
                }
            } catch (error: Exception) {
                error.toConsentError()
            }
        }
}
