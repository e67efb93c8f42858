package br.com.daldadex.iti.sdk.tetris2.okhttpclient.interceptor

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * This method configures default connection and read timeouts and adds an interceptor that applies a timeout
 * to each request, letting the possibility to override the default through a request header (in milliseconds).
 *
 * USAGE:
 * Request
 *  Interface: @Headers("CUSTOM_TIMEOUT: 50000")
 */

fun OkHttpClient.Builder.withTimeouts(): OkHttpClient.Builder {
    connectTimeout(30, TimeUnit.SECONDS)
    readTimeout(30, TimeUnit.SECONDS)
    return addInterceptor(TimeOutInterceptor())
}
