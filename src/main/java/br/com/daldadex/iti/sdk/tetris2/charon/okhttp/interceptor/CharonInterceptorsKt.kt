package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import okhttp3.OkHttpClient

/**
 * Adds the auth token, circle ID and cypher interceptors to the builder.
 *
 * @param itiAuthTokenProvider A function that provides the authentication token.
 * @param itiCircleIdProvider A function that provides the circle ID.
 * @param cypherInfo A function that provides the cypher info.

 * @return OkHttpClient.Builder
 */
fun OkHttpClient.Builder.withItiInterceptors(
    itiAuthTokenProvider: () -> String,
    itiCircleIdProvider: () -> String,
    cypherInfo: () -> CypherInfo
): OkHttpClient.Builder = this
    .addInterceptor(ItiAuthTokenInterceptor(itiAuthTokenProvider))
    .addInterceptor(ItiCircleIdInterceptor(itiCircleIdProvider))
    .addInterceptor(ItiCypherInterceptor(cypherInfo))

fun OkHttpClient.Builder.withCharonRequestInterceptor(
    cloudClient: ICloudClient
): OkHttpClient.Builder = this
    .addInterceptor(CharonRequestInterceptor(cloudClient))
