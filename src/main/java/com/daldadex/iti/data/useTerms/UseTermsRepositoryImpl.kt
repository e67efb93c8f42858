/*
 * Forwards getCompleteUseTerms to UseTermsApi and returns its Single unchanged, so the terms are
 * fetched only when a subscriber subscribes, with no caching here.
 */
package com.daldadex.iti.data.useTerms

import android.content.Context
import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.useterms.UseTermsRepository
import io.reactivex.Single

/** [UseTermsRepository] over [UseTermsApi]. */
class UseTermsRepositoryImpl(
    private val api: UseTermsApi,
    private val context: Context
) : UseTermsRepository {

    override fun getCompleteUseTerms(): Single<TermsResponse> = api.getCompleteUseTerms()
}
