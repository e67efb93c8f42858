package br.com.daldadex.iti.benefitsstore.tracker.logger

import android.webkit.WebView

/** Logs what the store's WebView loads (the page's address under the screen's name). */
interface Logger {
    fun log(webView: WebView, name: String, attributes: Map<String, Any?>)
}
