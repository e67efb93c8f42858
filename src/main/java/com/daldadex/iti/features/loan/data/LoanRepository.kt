/*
 * The loan data contract: fetching a product's terms as a single reply, answered by
 * LoanRepositoryImpl through LoanApi.
 */
package com.daldadex.iti.features.loan.data

import com.daldadex.iti.features.loan.domain.model.GenericTermsRequest
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import io.reactivex.Single

interface LoanRepository {
    fun getTerms(request: GenericTermsRequest): Single<GenericTermsResponse>
}
