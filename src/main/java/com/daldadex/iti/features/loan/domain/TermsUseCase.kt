/*
 * Passes a terms request straight to the repository; TermsLoadingViewModel subscribes to the
 * Single it returns.
 */
package com.daldadex.iti.features.loan.domain

import com.daldadex.iti.features.loan.data.LoanRepository
import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import io.reactivex.Single

class TermsUseCase(private val repository: LoanRepository) {
    fun execute(request: GenericTermsRequest): Single<GenericTermsResponse> = repository.getTerms(request)
}
