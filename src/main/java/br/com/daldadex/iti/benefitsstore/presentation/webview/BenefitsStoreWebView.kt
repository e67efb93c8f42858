/*
 * Drives a WebView that shows the benefits store page. The constructor builds an error screen
 * whose buttons close or reload, registers the JavaScript bridge and sets a client that reports
 * loading state. loadPage stores the settings, applies them, clears the cache, unregisters service
 * workers and then loads the URL. Reloading from the error screen reuses the settings kept by the
 * last loadPage call.
 */
package br.com.daldadex.iti.benefitsstore.presentation.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreTracker
import br.com.daldadex.iti.benefitsstore.tracker.logger.Logger
import com.google.gson.Gson
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure

class BenefitsStoreWebView(
    private val context: Context,
    private val webView: WebView,
    private val tracker: BenefitsStoreTracker,
    onClose: () -> Unit,
    showLoading: (isLoading: Boolean) -> Unit,
    private val logger: Logger
) {
    private var pageVisible: Boolean = true
    /**
     * Set only by loadPage; the refresh callback reads it, so a refresh before any loadPage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewSettings: WebViewSettings

    private val gson: Gson = Gson()

    private var loading: Boolean = false

    private val networkChangesListener: IdsTemplateError

    // Unregisters service workers left over from earlier page loads
    private val serviceWorkerScript = """navigator.serviceWorker.getRegistrations().then(function(registrations) {
   for (let registration of registrations) {
       registration.unregister();
   }
});"""

    init {
        // The first and third callbacks both log a close and call onClose; the second logs a
        // refresh and reloads with the last settings.
        networkChangesListener = IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                context,
                {
                    tracker.trackLoadErrorClose()
                    onClose()
                },
                {
                    tracker.trackLoadErrorRefresh()
                    loadPage(webViewSettings)
                },
                {
                    tracker.trackLoadErrorClose()
                    onClose()
                }
            )
        )

        val javascriptInterface = BenefitsStoreJavascriptInterface(onClose)
        // The bridge is exposed to page scripts under the name "native".
        webView.addJavascriptInterface(javascriptInterface, javascriptInterface.interfaceName)
        webView.webViewClient = getWebViewClient(showLoading)
    }

    fun loadPage(settings: WebViewSettings) {
        pageVisible = true
        loading = false
        webViewSettings = settings
        // The settings are applied before loadUrl so the new page loads with the requested
        // JavaScript and DOM storage flags.
        configureWebView()
        webView.loadUrl(settings.url)
        logger.log(webView, BenefitsStoreWebView::class.java.name, mapOf("url" to settings.url))
    }

    private fun configureWebView() {
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = webViewSettings.javaScriptEnabled
        webView.settings.domStorageEnabled = webViewSettings.domStorageEnabled
        // Passing true also deletes cached files on disk, not only in memory.
        webView.clearCache(true)
        // The script runs in the currently loaded document, before the new URL replaces it.
        webView.evaluateJavascript(serviceWorkerScript, null)
    }

    /**
     * The loading callback gets true when a page starts and false when it finishes.
     */
    private fun getWebViewClient(showLoading: (isLoading: Boolean) -> Unit) = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showLoading(false)
        }
    }
}
