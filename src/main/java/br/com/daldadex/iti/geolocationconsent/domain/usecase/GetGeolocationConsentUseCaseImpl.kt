/*
 * Passes the call straight to GetGeolocationConsentRepository, adding no mapping or caching; the
 * repository picks the coroutine context.
 */
package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.domain.repository.GetGeolocationConsentRepository

internal class GetGeolocationConsentUseCaseImpl(
    private val repository: GetGeolocationConsentRepository
) : GetGeolocationConsentUseCase {
    override suspend fun execute(): ConsentResult<ConsentSuccess.Consented> = repository.getConsent()
}
