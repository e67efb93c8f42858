package br.com.daldadex.iti.sdk.tetris2.okhttpclient.cache

import android.app.Application
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Adds a fixed-size HTTP cache stored in the application's cache directory.
 */
fun OkHttpClient.Builder.withCache(application: Application): OkHttpClient.Builder {
    val size = 10L * 1024L * 1024L // 10 MiB

    return cache(Cache(application.cacheDir, size))
}
