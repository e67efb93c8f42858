package com.daldadex.iti.common.domain.onboard.usecase.user

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches what the cloud (AWS) service knows of the user of a document (the enrichment flags). */
class FetchAWSEnrichmentUseCase @Inject constructor(
    private val repository: OnboardRepository
) : UseCase<EnrichmentBO, EnrichmentAWSRequest> {

    override fun execute(params: EnrichmentAWSRequest): Single<EnrichmentBO> = repository.enrichUser(params)
}
