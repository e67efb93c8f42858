/*
 * Builds the Beagle HttpClient, passing both properties into a new ServerDrivenHttpClient on each
 * create call.
 */
package com.daldadex.iti.ds.serverdriven.network

import br.com.zup.beagle.android.networking.HttpClient
import br.com.zup.beagle.android.networking.HttpClientFactory
import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import okhttp3.OkHttpClient

/**
 * Factory responsible to generate beagle http client
 */
class ServerDrivenHttpClientFactory: HttpClientFactory {
    /**
     * Both properties must be assigned before create, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var charonInterface: CharonInterface
    lateinit var okHttpClient: OkHttpClient

    override fun create(): HttpClient =
        ServerDrivenHttpClient(
            charonInterface = charonInterface,
            okHttpClient = okHttpClient
        )
}
