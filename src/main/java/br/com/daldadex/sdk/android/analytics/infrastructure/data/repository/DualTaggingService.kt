/*
 * Declares the Retrofit endpoint that fetches one page name's filter as a JSON file under the base
 * URL.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.PageNameFilter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface DualTaggingService {
    /**
     * For example, pageName "home" requests dual-tagging/home.json. The header tells caches that a
     * stored response up to 86400 seconds (one day) old is acceptable.
     */
    @GET("dual-tagging/{pagename}.json")
    @Headers("Cache-Control: max-age=86400")
    suspend fun getPagename(@Path("pagename") pageName: String): Response<PageNameFilter>
}
