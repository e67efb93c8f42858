/*
 * Adds the headers that buildAwsHeaders derives from a CypherInfo fetched anew for every request,
 * then forwards the rebuilt request.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.iti.sdk.tetrissupport.cypher.buildAwsHeaders

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3

import okhttp3.Interceptor
import okhttp3.Response

class ItiCypherInterceptor(
    private val cypherInfo: () -> CypherInfo
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val incoming = chain.request()
        val outgoing = incoming.newBuilder().apply {
            // Entries with a null value are skipped, and header() replaces any earlier value for
            // the same key rather than adding a second one.
            buildAwsHeaders(cypherInfo()).forEach { (key, value) ->
                value?.let { header(key, it) }
            }
            OkHttp3.Request.Builder.build.Enter(this)
        }.build()

        return chain.proceed(outgoing)
    }
}
