package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import retrofit2.Retrofit

/**
 * The Retrofit of the dual tagging service; [baseUrl] is set before the first call.
 */
internal object RetrofitClient {

    var baseUrl: String = ""

    val retrofit: Retrofit by lazy { RetrofitProvider() }
}
