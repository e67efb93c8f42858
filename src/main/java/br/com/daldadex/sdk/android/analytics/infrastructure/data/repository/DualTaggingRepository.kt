/*
 * Fetches a page-name filter by delegating to the ApiClient's service and returns the raw Retrofit
 * Response.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.PageNameFilter
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository.IDualTaggingRepository
import retrofit2.Response

class DualTaggingRepository(
    private val apiClient: ApiClient
) : IDualTaggingRepository {

    /**
     * Non-2xx statuses come back inside the Response instead of being thrown, so callers must
     * check isSuccessful and the body.
     */
    override suspend fun getPagename(pagename: String) : Response<PageNameFilter> {
        val response = apiClient.apiService.getPagename(pagename)
        val result = response
        return result
    }
}
