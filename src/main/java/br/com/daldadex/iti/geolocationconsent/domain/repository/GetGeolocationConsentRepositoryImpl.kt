/*
 * Reads the stored consents from ConsentApi on the coroutine context of the injected
 * GCIOCoroutineScope and reduces them to one ConsentResult for geolocation. Each call checks
 * connectivity first, then requests the list, treats a 404 as no consent yet, turns any other
 * unsuccessful status into an exception, and picks the geolocation entry by name. Every exception,
 * including those it throws itself, ends as a ConsentResult.Error through toConsentError, so
 * callers never see one thrown.
 */
package br.com.daldadex.iti.geolocationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.coroutines.GCIOCoroutineScope
import br.com.daldadex.iti.geolocationconsent.data.ConsentBO
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.domain.api.ConsentApi
import br.com.daldadex.iti.geolocationconsent.extension.GCNetworkHandler
import br.com.daldadex.iti.geolocationconsent.extension.toConsentError
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import kotlinx.coroutines.withContext

internal class GetGeolocationConsentRepositoryImpl(
    private val networkHandler: GCNetworkHandler,
    private val consentApi: ConsentApi,
    private val coroutineScope: GCIOCoroutineScope
) : GetGeolocationConsentRepository {

    /**
     * The user's geolocation consent among the stored ones: given (Consented), refused
     * (NotConsented) or never answered (ConsentNotFound, also for a 404).
     */
    override suspend fun getConsent(): ConsentResult<ConsentSuccess.Consented> =
        withContext(coroutineScope.coroutineContext) {
            try {
                // Checked before the request: with no usable network ensureConnected throws, and
                // the catch below turns that into an error result without calling the API.
                networkHandler.ensureConnected()
                val response = consentApi.getConsent()
                // A 404 is answered before the success check, so it reads as ConsentNotFound
                // instead of a backend failure.
                if (response.code() == 404) return@withContext ConsentResult.Error(ConsentFailure.ConsentNotFound)
                // Any other non-2xx status, such as 500, is thrown so the catch maps it the same
                // way as other failures.
                if (!response.isSuccessful) throw HttpException(response.raw())
                // The name to match comes from a ConsentBO built for GEOLOCATION, so it follows
                // whatever name ConsentBO.create gives that type.
                val geolocationName = ConsentBO.create(ConsentType.GEOLOCATION, true).consentName
                // An empty body, a null list or no matching entry all give null here; only the
                // first entry with that name counts.
                val consent = response.body()?.consentList?.firstOrNull { it.consentName == geolocationName }
                when (consent?.hasConsent) {
                    true -> ConsentResult.Complete(ConsentSuccess.Consented)
                    false -> ConsentResult.Error(ConsentFailure.NotConsented)
                    null -> ConsentResult.Error(ConsentFailure.ConsentNotFound)
                }
            } catch (e: Exception) {
                e.toConsentError()
            }
        }
}
