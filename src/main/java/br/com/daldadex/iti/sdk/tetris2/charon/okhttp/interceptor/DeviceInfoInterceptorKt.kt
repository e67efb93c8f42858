/*
 * Adds an ItiDeviceInfoInterceptor built from the app version and device info, returning the same
 * builder for chaining.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.withDeviceInfoInterceptor(
   appVersion: String,
    deviceInfo: DeviceInfo
): OkHttpClient.Builder = this
    .addInterceptor(ItiDeviceInfoInterceptor(appVersion, deviceInfo))
