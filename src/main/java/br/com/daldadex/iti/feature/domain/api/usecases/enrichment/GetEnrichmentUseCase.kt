package br.com.daldadex.iti.feature.domain.api.usecases.enrichment

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.model.EnrichmentBO
import br.com.daldadex.iti.feature.domain.requests.EnrichmentRequest

/** Which of the user's data the backend already holds for the onboarding. */
class GetEnrichmentUseCase(private val api: OnboardApiRepository) {
    suspend fun getEnrichment(onboardingId: String): EnrichmentBO = api.enrich(EnrichmentRequest(onboardingId)).toBO()
}
