/*
 * Adds an HttpLoggingInterceptor to an OkHttp client builder, logging at the level the caller
 * chooses.
 */
package br.com.daldadex.iti.sdk.tetris2.okhttpclient.interceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun OkHttpClient.Builder.withLogging(loggingLevel: HttpLoggingInterceptor.Level): OkHttpClient.Builder {
    return addInterceptor(HttpLoggingInterceptor().apply {
        level = loggingLevel
    })
}
