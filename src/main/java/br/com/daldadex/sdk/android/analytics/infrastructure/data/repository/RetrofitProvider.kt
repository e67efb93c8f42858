/*
 * Builds a new Retrofit client on each invocation, using RetrofitClient.baseUrl. Its Gson
 * converter reads and writes only fields annotated with @Expose.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitProvider : () -> Retrofit {

    override fun invoke(): Retrofit {
        val gson: Gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        return Retrofit.Builder()
            .baseUrl(RetrofitClient.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
