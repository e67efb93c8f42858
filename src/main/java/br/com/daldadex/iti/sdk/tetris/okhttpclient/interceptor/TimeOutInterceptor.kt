package br.com.daldadex.iti.sdk.tetris.okhttpclient.interceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * TimeOutInterceptor aplica à requisição o timeout passado no header especial
 * (CUSTOM_TIMEOUT), quando presente; caso contrário, mantém o timeout da chain.
 */
class TimeOutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timeoutMillis = chain.connectTimeoutMillis()

        // Checa se existe header customizado com timeout
        val newTimeout = request.header("CUSTOM_TIMEOUT")
        if (!newTimeout.isNullOrEmpty()) {
            timeoutMillis = Integer.valueOf(newTimeout)
        }

        // Remove o header antes de enviar para não vazar na requisição real
        val builder = request.newBuilder()
            .removeHeader("CUSTOM_TIMEOUT")

        return chain
            .withConnectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .proceed(builder.build())
    }
}
