/*
 * Fetches the page-name filter. The Retrofit Response is returned whole, so callers must check the
 * status and the body themselves.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.PageNameFilter
import retrofit2.Response

internal interface IDualTaggingRepository {
    suspend fun getPagename(
        pagename: String
    ): Response<PageNameFilter>
}
