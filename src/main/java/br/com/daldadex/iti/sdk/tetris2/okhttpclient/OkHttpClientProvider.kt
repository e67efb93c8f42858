/*
 * Extension functions on OkHttpClient.Builder that shape and finish HTTP clients.
 * applyLoggingAndCache adds logging, timeouts and a cache and returns the builder for chaining.
 * The three build functions then finish it, with no extra interceptors, with the device-info and
 * Iti interceptors, or with the Charon request interceptor. Because each build function ends in
 * build(), any builder setup must come before it.
 */
package br.com.daldadex.iti.sdk.tetris2.okhttpclient

import android.app.Application
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetris2.HttpLoggingLevel
import br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor.ItiDeviceInfo
import br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor.withCharonRequestInterceptor
import br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor.withDeviceInfoInterceptor
import br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor.withItiInterceptors
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.cache.withCache
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.interceptor.withLogging
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.interceptor.withTimeouts
import br.com.daldadex.iti.sdk.tetris2.toOkHttpLevel
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import okhttp3.OkHttpClient

/**
 * Maps the SDK logging level to OkHttp's own level, then adds logging, timeouts and the
 * application-backed cache, in that order.
 */
internal fun OkHttpClient.Builder.applyLoggingAndCache(application: Application, httpLoggingLevel: HttpLoggingLevel) =
    this.withLogging(httpLoggingLevel.toOkHttpLevel())
        .withTimeouts()
        .withCache(application)

internal fun OkHttpClient.Builder.buildClient() = this.build()

/**
 * The auth token, circle id and cypher info are passed as lambdas, so storage is read only when
 * they are invoked; the two secure-storage keys use an empty-string default.
 */
internal fun OkHttpClient.Builder.buildCharonClient(secureStorageContract: SecureStorageContract, appVersion: String, cypherInfo: CypherInfo) = this.withDeviceInfoInterceptor(
    appVersion,
    ItiDeviceInfo()
).withItiInterceptors(
    { secureStorageContract.get("itiAuthTokenKey", String::class.java, "") },
    { secureStorageContract.get("circleIdKey", String::class.java, "") },
    { cypherInfo }
).build()

/**
 * Adds only the request interceptor built from the cloud client, then builds.
 */
internal fun OkHttpClient.Builder.buildCloudClient(cloudClient: ICloudClient) =
    this.withCharonRequestInterceptor(cloudClient).build()
