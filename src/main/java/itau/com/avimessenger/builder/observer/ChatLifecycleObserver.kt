/*
 * Sends an analytics page when the app stops and when it starts again. A flag set on stop lets the
 * foreground page fire only after a background event.
 */
package itau.com.avimessenger.builder.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import itau.com.avimessenger.util.NetworkUtil
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import timber.log.Timber

/**
 * Monitora o ciclo de vida de aplicativo do chat.
 */
internal class ChatLifecycleObserver : LifecycleObserver {

    /**
     * Starts false, so the first ON_START after registration sends nothing.
     */
    private var onBackground: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (onBackground) {
            onBackground = false
            Timber.tag("Messenger").d("Moved to foreground")
            track("ChatEmForeground")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        onBackground = true
        Timber.tag("Messenger").d("Moved to background")
        track("ChatEmBackground")
    }

    private fun track(screen: String) {
        if (NetworkUtil.isAvailable) {
            AnalyticsUtil.trackPage(screen)
        } else {
            // Offline, the page name gets a suffix, for example ChatEmBackground:Desconectado.
            AnalyticsUtil.trackPage("$screen:Desconectado")
        }
    }
}
