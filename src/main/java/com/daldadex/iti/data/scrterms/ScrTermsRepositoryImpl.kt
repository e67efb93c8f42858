/*
 * Passes getScrTerms straight to ScrTermsApi and returns the API's own Single, so the request
 * starts only when something subscribes to it.
 */
package com.daldadex.iti.data.scrterms

import android.content.Context
import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import io.reactivex.Single

/** [ScrTermsRepository] over [ScrTermsApi]. */
class ScrTermsRepositoryImpl(
    private val api: ScrTermsApi,
    private val context: Context
) : ScrTermsRepository {

    override fun getScrTerms(): Single<TermsResponse> = api.getScrTerms()
}
