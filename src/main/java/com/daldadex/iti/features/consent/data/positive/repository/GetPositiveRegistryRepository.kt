/*
 * On the IO dispatcher, checks connectivity, looks up a client's positive registry record by query
 * parameter and wraps the body as is; every exception is turned into an error result by
 * toConsentError instead of escaping.
 */
package com.daldadex.iti.features.consent.data.positive.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi
import com.daldadex.iti.features.consent.data.positive.model.PositiveRegistryResponse
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/** Reads the client's positive credit registry consent; none on record is ConsentNotFound. */
class GetPositiveRegistryRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val api: PositiveRegistryApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getPositiveRegistry(params: Params): ConsentResult<PositiveRegistryResponse> =
        withContext(dispatcherProvider.io()) {
            try {
                networkHandler.checkConnectivity()
                // The client id travels as the only query parameter, clientId.
                val response = api.findPositiveRegistry(queryMap = mapOf("clientId" to params.clientId))
                // Checked before isSuccessful so a 404 becomes ConsentNotFound instead of a
                // generic error.
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    return@withContext ConsentResult.Error(ConsentFailure.ConsentNotFound)
                }
                if (!response.isSuccessful) throw Exception()
                // A 2xx reply without a body is thrown and mapped as a failure; a body whose
                // isRegistered is null still completes.
                ConsentResult.Complete(response.body() ?: throw Exception())
            } catch (error: Exception) {
                error.toConsentError()
            }
        }

    data class Params(val clientId: String)
}
