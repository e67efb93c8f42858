/*
 * Builds Retrofit instances that parse bodies with Gson and let service methods return RxJava2
 * types, then creates service interfaces from them; createService needs a Retrofit from
 * buildRetrofit.
 */
package br.com.daldadex.iti.sdk.tetris2.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    //Create Retrofit Service Interface
    fun <T> createService(clazz: Class<T>, retrofit: Retrofit): T = retrofit.create(clazz)

    /**
     * A new builder is made on each call, so Retrofit instances share no base URL or client.
     */
    private fun createRetrofitBuilder(): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    //Create Retrofit
    fun buildRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit {
        return createRetrofitBuilder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
