/*
 * Lazily builds one shared DualTaggingService from RetrofitClient's retrofit instance on first
 * access.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

object ApiClient {

    val apiService: DualTaggingService by lazy {
        RetrofitClient.retrofit.create(DualTaggingService::class.java)
    }
}
