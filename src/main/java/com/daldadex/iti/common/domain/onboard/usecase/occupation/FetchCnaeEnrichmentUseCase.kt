package com.daldadex.iti.common.domain.onboard.usecase.occupation

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches what the registry knows of the company of a document (its CNAE enrichment). */
class FetchCnaeEnrichmentUseCase @Inject constructor(private val repository: OnboardRepository) : UseCase<EnrichmentCnaeVO, FetchCnaeEnrichmentUseCase.Params> {

    override fun execute(params: Params): Single<EnrichmentCnaeVO> = repository.getCnaeEnrichment(params.document)

    data class Params(val document: String)
}
