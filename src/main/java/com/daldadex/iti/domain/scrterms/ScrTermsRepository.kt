/*
 * Source of the SCR terms, returned as a Base64-encoded TermsResponse.
 */
package com.daldadex.iti.domain.scrterms

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import io.reactivex.Single

interface ScrTermsRepository {
    fun getScrTerms(): Single<TermsResponse>
}
