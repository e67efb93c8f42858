/*
 * Answers LoanRepository by passing the request's platform and product code to LoanApi's terms
 * query, returning its Single as is.
 */
package com.daldadex.iti.features.loan.data

import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import io.reactivex.Single

class LoanRepositoryImpl(private val api: LoanApi) : LoanRepository {
    override fun getTerms(request: GenericTermsRequest): Single<GenericTermsResponse> =
        api.getTerms(request.platform, request.productCode)
}
