package br.com.daldadex.iti.migration.extensions

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Plays the video page at url in the web view; its full screen hands the video's view to
 * onEnterFullScreen and its exit calls onExitFullScreen.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadVideo(
    url: String,
    onEnterFullScreen: ((View) -> Unit)?,
    onExitFullScreen: (() -> Unit)?
) {
    settings.javaScriptEnabled = true
    webChromeClient = object : WebChromeClient() {
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            onEnterFullScreen?.invoke(view)
        }

        override fun onHideCustomView() {
            onExitFullScreen?.invoke()
        }
    }
    loadUrl(url)
}
