/*
 * Contract for registering a consent given as a ConsentBO, leaving its conversion to the server's
 * list form to the implementation.
 */
package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.data.ConsentBO

interface RegisterGeolocationConsentUseCase {
    suspend fun execute(params: Params): ConsentResult<ConsentSuccess.Consented>

    /**
     * Holds one consent; the implementation wraps it into a single-entry list.
     */
    data class Params(val consent: ConsentBO)
}
