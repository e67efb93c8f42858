/*
 * Source of the complete use terms, as a Base64-encoded TermsResponse.
 */
package com.daldadex.iti.domain.useterms

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import io.reactivex.Single

interface UseTermsRepository {
    fun getCompleteUseTerms(): Single<TermsResponse>
}
