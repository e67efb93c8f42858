package br.com.daldadex.it.features.timeline

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The timeline screens' and details' Adobe tags: pages (states) and actions of the "timeline" section.
 * Implementers override [pageName] with the page they stand for.
 */
interface TimelineAdobeTracker {

    val pageName: String get() = SECTION

    fun trackPage(pageName: String) = AdobeTracker.trackState(SECTION, pageName)

    fun trackCurrentPage() = trackPage(pageName)

    fun trackPageView() = trackPage(pageName)

    fun trackScreenView() = trackPage(pageName)

    fun trackScreen() = trackPage(pageName)

    fun trackScreenLoad() = trackPage(pageName)

    fun trackState(state: String) = AdobeTracker.trackState(SECTION, state)

    fun trackAction(action: String) = AdobeTracker.trackAction(pageName, action)

    fun trackEvent(event: String) = AdobeTracker.trackEvent(pageName, event)

    fun trackAdobe(action: String) = trackAction(action)

    fun trackAdobe() = trackPage(pageName)

    fun trackScreenLeave() = Unit

    fun trackScreenExit() = Unit

    /** The chat button of a details screen. */
    fun trackChatClicked() = trackAction(ACTION_CHAT)

    companion object {
        const val SECTION = "timeline"
        const val ACTION_CHAT = "chat"
    }
}
