/*
 * Sends screen-view and button-action events for a consent screen to the Adobe tracker.
 * Implementers supply only screenSuffix, which is appended to a fixed prefix to form the screen
 * name attached to every event.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface ConsentAnalytics {

    val screenSuffix: String

    /**
     * The name is rebuilt on each call, so screenSuffix is read at the moment an event is tracked.
     */
    private fun buildScreenName(): String =
        AdobeTracker.instance.screenName("TelaDeConsentimento$screenSuffix")

    fun trackScreenView() {
        AdobeTracker.instance.track(buildScreenName())
    }

    fun trackClose() {
        AdobeTracker.instance.track(
            buildScreenName(),
            AdobeTracker.instance.action("AcionarFechar")
        )
    }

    fun trackAccept() {
        AdobeTracker.instance.track(
            buildScreenName(),
            AdobeTracker.instance.action("AcionarAceite")
        )
    }

    fun trackDecline() {
        AdobeTracker.instance.track(
            buildScreenName(),
            AdobeTracker.instance.action("AcionarNegar")
        )
    }

    companion object
}
