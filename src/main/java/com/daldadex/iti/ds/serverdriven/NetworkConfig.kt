/*
 * Groups the base URL, OkHttp client and Charon interface for network setup into one value.
 */
package com.daldadex.iti.ds.serverdriven

import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import okhttp3.OkHttpClient

data class NetworkConfig(
    val baseUrl: String,
    val okHttpClient: OkHttpClient,
    val charonInterface: CharonInterface
)
