package br.com.daldadex.it.sdkinitializer.features.serverdriven

import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import okhttp3.Response

/**
 * The app's Charon channel for the server-driven screens: requests that name an operation go through the
 * Charon client Tetris started (Tetris.charon). A GET's body is its query map; a POST's body is the request
 * object (Charon's post takes the query map separately: none here).
 */
class ServerDrivenCharonImpl : CharonInterface {

    override fun get(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
        Tetris.charon.get(uri, operationName, body, header)

    override fun post(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
        Tetris.charon.post(uri, operationName, body, null, header)
}
