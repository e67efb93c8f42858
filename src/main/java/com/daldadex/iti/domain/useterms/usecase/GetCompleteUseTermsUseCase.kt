/*
 * Reads the complete use terms from UseTermsRepository; the response stays Base64-encoded, so
 * decoding is left to the caller.
 */
package com.daldadex.iti.domain.useterms.usecase

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.useterms.UseTermsRepository
import io.reactivex.Single

/** The complete use terms document. */
class GetCompleteUseTermsUseCase(private val repository: UseTermsRepository) {
    fun execute(): Single<TermsResponse> = repository.getCompleteUseTerms()
}
