/*
 * Sends screen views and events to the analytics sender.
 */
package br.com.daldadex.iti.positiveregistrationconsent.tracker

class PositiveRegistrationConsentTrackerImpl(
    private val analytics: PositiveRegistrationConsentAnalytics
) : PositiveRegistrationConsentTracker {

    override fun trackScreen(screenName: String) {
        analytics.sendEvents(listOf(screenName))
    }

    override fun trackEvent(category: String, action: String) {
        // An event goes out as its two parts and as one label; for example, "home" and "tap" give
        // "home:tap".
        analytics.sendEvent(listOf(category, action), "$category:$action")
    }
}
