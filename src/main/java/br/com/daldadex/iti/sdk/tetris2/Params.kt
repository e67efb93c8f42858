/*
 * Converts the SDK's own logging level to the OkHttp logging interceptor level, mapping each level
 * one-to-one by name.
 */
package br.com.daldadex.iti.sdk.tetris2

import androidx.annotation.RestrictTo

import okhttp3.logging.HttpLoggingInterceptor

/** Mapeia para o nível do HttpLoggingInterceptor do OkHttp. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun HttpLoggingLevel.toOkHttpLevel(): HttpLoggingInterceptor.Level = when (this) {
    // With no else branch, adding a value to HttpLoggingLevel stops this from compiling until it
    // is mapped here.
    HttpLoggingLevel.NONE -> HttpLoggingInterceptor.Level.NONE
    HttpLoggingLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
    HttpLoggingLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
    HttpLoggingLevel.BODY -> HttpLoggingInterceptor.Level.BODY
}
