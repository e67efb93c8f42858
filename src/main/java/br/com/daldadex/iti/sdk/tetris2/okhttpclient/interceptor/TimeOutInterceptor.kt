package br.com.daldadex.iti.sdk.tetris2.okhttpclient.interceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeOutInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var connectTimeout = chain.connectTimeoutMillis()

        val customTimeout = request.header("CUSTOM_TIMEOUT")
        if (!customTimeout.isNullOrEmpty()) connectTimeout = customTimeout.toInt()

        val builder = request.newBuilder().removeHeader("CUSTOM_TIMEOUT")

        // The same timeout is applied to connect, read and write
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .proceed(builder.build())
    }
}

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
