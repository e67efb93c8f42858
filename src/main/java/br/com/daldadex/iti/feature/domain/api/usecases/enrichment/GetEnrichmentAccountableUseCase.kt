package br.com.daldadex.iti.feature.domain.api.usecases.enrichment

import br.com.daldadex.iti.feature.domain.model.EnrichmentAccountableBO

interface GetEnrichmentAccountableUseCase {
    /** Which of the parent's data the backend already holds, by the parent's CPF. */
    suspend fun getEnrichmentAccountable(onboardingId: String, document: String): EnrichmentAccountableBO
}
