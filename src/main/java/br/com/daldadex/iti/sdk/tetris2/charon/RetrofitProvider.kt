/*
 * Builds Retrofit instances that convert bodies with Gson and adapt calls to RxJava 2 types, bound
 * to a given OkHttpClient and base URL.
 */
package br.com.daldadex.iti.sdk.tetris2.charon

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitProvider {

    /**
     * Returns a new builder on every call, so settings from one created instance never carry into
     * another.
     */
    private fun setupBaseRetrofit2Instance() = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    internal fun createRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit {
        return setupBaseRetrofit2Instance()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
