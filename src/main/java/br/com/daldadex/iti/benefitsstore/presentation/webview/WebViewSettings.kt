/*
 * Carries the URL to load, with JavaScript and DOM storage both on by default.
 */
package br.com.daldadex.iti.benefitsstore.presentation.webview

data class WebViewSettings(
    val url: String,
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true
)
