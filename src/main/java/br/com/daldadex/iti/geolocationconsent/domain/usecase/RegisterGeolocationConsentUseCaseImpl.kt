/*
 * Converts the ConsentBO into a one-entry ConsentListDTO with toListDto and hands it to
 * RegisterGeolocationConsentRepository, returning the repository's result unchanged. Since the
 * list has one entry, the repository's first-entry check reads this very consent.
 */
package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.domain.repository.RegisterGeolocationConsentRepository

internal class RegisterGeolocationConsentUseCaseImpl(
    private val repository: RegisterGeolocationConsentRepository
) : RegisterGeolocationConsentUseCase {
    override suspend fun execute(
        params: RegisterGeolocationConsentUseCase.Params
    ): ConsentResult<ConsentSuccess.Consented> =
        repository.registerConsent(RegisterGeolocationConsentRepository.Params(params.consent.toListDto()))
}
