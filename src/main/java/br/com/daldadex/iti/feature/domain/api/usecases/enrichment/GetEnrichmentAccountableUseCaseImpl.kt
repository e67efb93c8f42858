/*
 * Asks the onboarding API which of the parent's data it already holds and maps the answer to the
 * domain model.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.enrichment

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.model.EnrichmentAccountableBO
import br.com.daldadex.iti.feature.domain.requests.EnrichmentAccountableRequest

class GetEnrichmentAccountableUseCaseImpl(
    private val api: OnboardApiRepository,
) : GetEnrichmentAccountableUseCase {
    /**
     * Argument order matters: the request takes the onboarding id first, then the document.
     */
    override suspend fun getEnrichmentAccountable(onboardingId: String, document: String): EnrichmentAccountableBO =
        api.enrichAccountable(EnrichmentAccountableRequest(onboardingId, document)).toBO()
}
