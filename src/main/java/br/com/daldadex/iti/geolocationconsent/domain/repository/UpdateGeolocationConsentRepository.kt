/*
 * Contract for replacing the stored consent list on the server and reading the outcome as a
 * ConsentResult.
 */
package br.com.daldadex.iti.geolocationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.data.ConsentListDTO

interface UpdateGeolocationConsentRepository {
    suspend fun updateConsent(params: Params): ConsentResult<ConsentSuccess.Consented>

    /**
     * Carries the consent list exactly as it goes into the request body.
     */
    data class Params(val consentListDTO: ConsentListDTO)
}
