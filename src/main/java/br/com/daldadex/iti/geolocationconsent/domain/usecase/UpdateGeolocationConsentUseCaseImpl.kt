/*
 * Converts the ConsentBO into a one-entry ConsentListDTO with toListDto and hands it to
 * UpdateGeolocationConsentRepository, returning its result unchanged, so the repository's
 * first-entry check reads this consent.
 */
package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.geolocationconsent.domain.repository.UpdateGeolocationConsentRepository

internal class UpdateGeolocationConsentUseCaseImpl(
    private val repository: UpdateGeolocationConsentRepository
) : UpdateGeolocationConsentUseCase {
    override suspend fun execute(
        params: UpdateGeolocationConsentUseCase.Params
    ): ConsentResult<ConsentSuccess.Consented> =
        repository.updateConsent(UpdateGeolocationConsentRepository.Params(params.consent.toListDto()))
}
