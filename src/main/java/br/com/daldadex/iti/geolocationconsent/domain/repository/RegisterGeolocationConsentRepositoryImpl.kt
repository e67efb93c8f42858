/*
 * Sends a new consent list to ConsentApi.registerConsent on the injected scope's coroutine
 * context, after a connectivity check. A successful status yields a result derived from the sent
 * list, not from the response body. A failed status or any exception becomes a ConsentResult.Error
 * through toConsentError.
 */
package br.com.daldadex.iti.geolocationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.coroutines.GCIOCoroutineScope
import br.com.daldadex.iti.geolocationconsent.domain.api.ConsentApi
import br.com.daldadex.iti.geolocationconsent.extension.GCNetworkHandler
import br.com.daldadex.iti.geolocationconsent.extension.toConsentError
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import kotlinx.coroutines.withContext

internal class RegisterGeolocationConsentRepositoryImpl(
    private val networkHandler: GCNetworkHandler,
    private val consentApi: ConsentApi,
    private val coroutineScope: GCIOCoroutineScope
) : RegisterGeolocationConsentRepository {

    /**
     * Once the server takes the consent, the answer is the one that was sent: Consented when it
     * was given, NotConsented when it was refused.
     */
    override suspend fun registerConsent(
        params: RegisterGeolocationConsentRepository.Params
    ): ConsentResult<ConsentSuccess.Consented> = withContext(coroutineScope.coroutineContext) {
        try {
            // With no usable network this throws before any request, and the catch turns it into
            // an error result.
            networkHandler.ensureConnected()
            val response = consentApi.registerConsent(params.consentListDTO)
            // Any non-2xx status is thrown as HttpException so the catch below maps it like other
            // failures.
            if (!response.isSuccessful) throw HttpException(response.raw())
            // Only the first entry of the sent list decides: a null list, an empty one, or a first
            // entry whose hasConsent is anything but true all give NotConsented.
            if (params.consentListDTO.consentList?.firstOrNull()?.hasConsent == true) {
                ConsentResult.Complete(ConsentSuccess.Consented)
            } else {
                ConsentResult.Error(ConsentFailure.NotConsented)
            }
        } catch (e: Exception) {
            e.toConsentError()
        }
    }
}
