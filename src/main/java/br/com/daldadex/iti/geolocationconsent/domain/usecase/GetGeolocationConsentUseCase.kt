/*
 * Declares the single call the app makes to read the stored consent.
 */
package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

/**
 * The user's stored geolocation consent.
 */
interface GetGeolocationConsentUseCase {
    /**
     * Results follow the repository: only given consent is Complete; refusal, absence and failures
     * arrive as ConsentResult.Error.
     */
    suspend fun execute(): ConsentResult<ConsentSuccess.Consented>
}
