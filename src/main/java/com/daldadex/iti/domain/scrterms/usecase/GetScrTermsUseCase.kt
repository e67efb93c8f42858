package com.daldadex.iti.domain.scrterms.usecase

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import io.reactivex.Single

/** The SCR (credit information system) consultation terms document. */
class GetScrTermsUseCase(private val repository: ScrTermsRepository) {
    fun execute(): Single<TermsResponse> = repository.getScrTerms()
}
