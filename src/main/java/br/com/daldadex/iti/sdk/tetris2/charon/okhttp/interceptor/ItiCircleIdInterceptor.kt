/*
 * Sets the x-circle-id header on each request to whatever the provider returns at that moment,
 * replacing any existing value. It then passes the builder to the build hook and forwards the
 * rebuilt request.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3

import okhttp3.Interceptor
import okhttp3.Response

internal class ItiCircleIdInterceptor(
    private val itiCircleIdProvider: () -> String,
) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val incoming = chain.request()
            val outgoing = incoming.newBuilder().apply {
                header("x-circle-id", itiCircleIdProvider.invoke())
                OkHttp3.Request.Builder.build.Enter(this)
            }.build()

        return chain.proceed(outgoing)
    }
}
