/*
 * Receives calls from page JavaScript and decodes their JSON text with Gson. It closes the screen
 * only for one known action.
 */
package br.com.daldadex.iti.benefitsstore.presentation.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson

class BenefitsStoreJavascriptInterface(private val onClose: () -> Unit) {
    val interfaceName: String = "native"
    private var lastCallback: String? = null

    @JavascriptInterface
    fun requestNativeFeature(jsonProtocol: String, callback: String) {
        this.lastCallback = callback
        val message = this.parseProtocol(jsonProtocol)
        // Only the BACK_TO_SERVICES action calls onClose; any other action, or a null one, is
        // ignored.
        when {
            message.action == "com.daldadex.BACK_TO_SERVICES" -> onClose()
        }
    }

    private fun parseProtocol(data: String): BenefitsStoreNativeProtocolDTO {
        return Gson().fromJson(data, BenefitsStoreNativeProtocolDTO::class.java)
    }
}
