package com.daldadex.iti.common.domain.onboard.usecase.user

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import io.reactivex.Single
import javax.inject.Inject

/** What is known of the user of a document (age limits), for the document alone (no device). */
class FetchEnrichmentUseCase @Inject constructor(private val repository: OnboardRepository) {

    fun execute(document: String): Single<EnrichmentBO> = repository.enrichUser(EnrichmentAWSRequest.create(document, ""))
}
