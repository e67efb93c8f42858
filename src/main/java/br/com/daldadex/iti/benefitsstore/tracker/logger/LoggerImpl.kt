package br.com.daldadex.iti.benefitsstore.tracker.logger

import android.webkit.WebView
import com.datadog.android.rum.RumMonitor

/** Each page load is a RUM view keyed by its WebView. */
class LoggerImpl(private val rumMonitor: RumMonitor) : Logger {
    override fun log(webView: WebView, name: String, attributes: Map<String, Any?>) {
        rumMonitor.startView(webView, name, attributes)
    }
}
