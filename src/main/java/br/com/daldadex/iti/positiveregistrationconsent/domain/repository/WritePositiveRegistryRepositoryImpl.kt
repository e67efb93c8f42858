/*
 * Posts the request through postConsent on the PRCIOCoroutineScope context after a connectivity
 * check, and maps the reply to a ConsentResult. As with the update path, the status code is never
 * checked, so the outcome rests only on whether a body was parsed.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.coroutines.PRCIOCoroutineScope
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.domain.api.PositiveRegistryApi
import br.com.daldadex.iti.positiveregistrationconsent.extension.NetworkHandler
import br.com.daldadex.iti.positiveregistrationconsent.extension.toConsentResult
import java.io.IOException
import kotlinx.coroutines.withContext

internal class WritePositiveRegistryRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val positiveRegistryApi: PositiveRegistryApi,
    private val coroutineScope: PRCIOCoroutineScope
) : WritePositiveRegistryRepository {

    override suspend fun writePositiveRegistry(params: WritePositiveRegistryRepository.Params): ConsentResult<PositiveRegistryResponse> = withContext(coroutineScope.coroutineContext) {
        try {
            networkHandler.ensureConnected()

            val response = positiveRegistryApi.postConsent(params.positiveRegistryRequest)

            // Retrofit returns null from body() for non-2xx replies and for 204 or 205, so each of
            // those ends as ConsentNotFound.
            val positiveRegistry = response.body()

            return@withContext positiveRegistry?.let {
                ConsentResult.Complete(it)
            } ?: ConsentResult.Error(ConsentFailure.ConsentNotFound)

        } catch (e: IOException) {
            // An IOException is converted by toConsentResult; other exceptions propagate to the
            // caller.
            toConsentResult(e)
        }
    }
}
