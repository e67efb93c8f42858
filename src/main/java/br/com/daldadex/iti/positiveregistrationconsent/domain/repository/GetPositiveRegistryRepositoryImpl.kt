/*
 * Fetches the consent record on the context of the injected PRCIOCoroutineScope. It first checks
 * connectivity, then calls findConsent and maps the Response into a ConsentResult. Only a 200 with
 * a non-null body becomes Complete.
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

internal class GetPositiveRegistryRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val positiveRegistryApi: PositiveRegistryApi,
    private val coroutineScope: PRCIOCoroutineScope
) : GetPositiveRegistryRepository {

    override suspend fun getPositiveRegistry(): ConsentResult<PositiveRegistryResponse> = withContext(coroutineScope.coroutineContext) {
        try {
            networkHandler.ensureConnected()

            val response = positiveRegistryApi.findConsent()

            // Other statuses, such as 204 or 404, skip this block and end as ConsentNotFound, and
            // a 200 whose body is null ends the same way.
            if (response.code() == 200 ) {
                val positiveRegistry = response.body()
                return@withContext positiveRegistry?.let {
                    ConsentResult.Complete(it)
                } ?: ConsentResult.Error(ConsentFailure.ConsentNotFound)
            }

            ConsentResult.Error(ConsentFailure.ConsentNotFound)
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception propagates out of withContext
            // to the caller.
            toConsentResult(e)
        }
    }
}
