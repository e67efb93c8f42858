package com.daldadex.iti.features.consent.ui.geolocation.consent

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

internal interface ConsentAnalytics {

    val screenSuffix: String

    /**
     * Every event shares this name with the implementer's suffix appended, e.g. suffix "X" gives
     * "TelaDeConsentimentoX".
     */
    private fun buildScreenName(): String =
        AdobeTracker.tracker.screenName("TelaDeConsentimento$screenSuffix")

    fun trackScreenView() {
        AdobeTracker.tracker.track(buildScreenName())
    }

    /**
     * Close, accept and decline are tracked as actions on that screen name.
     */
    fun trackClose() {
        AdobeTracker.tracker.track(
            buildScreenName(),
            AdobeTracker.tracker.action("AcionarFechar")
        )
    }

    fun trackAccept() {
        AdobeTracker.tracker.track(
            buildScreenName(),
            AdobeTracker.tracker.action("AcionarAceite")
        )
    }

    fun trackDecline() {
        AdobeTracker.tracker.track(
            buildScreenName(),
            AdobeTracker.tracker.action("AcionarNegar")
        )
    }

    companion object
}
