package com.daldadex.iti.ds.serverdriven.network.charon

import okhttp3.Response

/**
 * The app's Charon (encrypted) channel that server-driven requests carrying an "operationName"
 * header are sent through; the app hands it in with NetworkConfig.
 */
interface CharonInterface {
    fun get(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response

    fun post(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response
}
