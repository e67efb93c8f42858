/*
 * Sends a geolocation consent list to the consent API on the IO dispatcher after a connectivity
 * check, then reports success only when the first entry of the sent list is marked consented. Any
 * exception along the way is turned into a consent error result instead of being thrown.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentListDTO
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class RegisterGeolocationConsentRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val consentApi: ConsentApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend fun registerConsent(params: Params): ConsentResult<ConsentSuccess.Consented> {
        return withContext(dispatcherProvider.io()) {
            try {
                with(params) {
                    networkHandler.checkConnectivity()
                    consentApi.register(
                        consentDTO = this.consentListDTO
                    )
                    // The outcome is read from the request DTO, not from the API response; a null
                    // list, entry or flag leaves this null, which leads to NotConsented.
                    val userConsentedOnServer: Boolean? =
                        this.consentListDTO.consents?.get(0)?.consented
                    if (userConsentedOnServer == true) {
                        return@withContext ConsentResult.Complete(
                            data = ConsentSuccess.Consented
                        )
                    }
                    return@withContext ConsentResult.Error(
                        exception = ConsentFailure.NotConsented
                    )
                }
            } catch (error: Exception) {
                // Catches failures from the connectivity check, the register call and the
                // first-entry lookup alike.
                error.toConsentError()
            }
        }
    }

    data class Params(
        val consentListDTO : ConsentListDTO
    )

}
