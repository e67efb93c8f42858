/*
 * Sends a consent list to ConsentApi on the injected dispatcher after a connectivity check, then
 * maps the outcome to a ConsentResult. The value returned by updateConsent is not used. Success is
 * judged from the request's own first consent entry. Any exception raised along the way is
 * converted by toConsentError.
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

class UpdateGeolocationConsentRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val consentApi: ConsentApi,
    @Named("CoroutineDispatcher")
    private val dispatcherProvider: DispatcherProvider,
) {

    data class Params(
        val consentListDTO: ConsentListDTO,
    )

    suspend operator fun invoke(params: Params): ConsentResult<ConsentSuccess.Consented> = withContext(dispatcherProvider.dispatcher) {
        try {
            // If this throws, updateConsent is never called and the exception goes to the catch
            // below.
            networkHandler.checkConnectivity()

            consentApi.updateConsent(params.consentListDTO)

            // For example, first entry consented=true gives Complete(Consented), while false,
            // null, or a null list gives Error(NotConsented). An empty list makes get(0) throw,
            // and that exception goes to toConsentError.
            val isConsented = params
                .takeIf { it.consentListDTO.consents?.get(0)?.consented == true }
                ?.let { ConsentResult.Complete(ConsentSuccess.Consented) }
                ?: ConsentResult.Error(ConsentFailure.NotConsented)

            isConsented
        } catch (e: Exception) {
            e.toConsentError()
        }
    }
}
