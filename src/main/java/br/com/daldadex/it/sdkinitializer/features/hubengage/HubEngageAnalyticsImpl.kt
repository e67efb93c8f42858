/*
 * Forwards hub analytics calls to AdobeTracker, as actions for events and as screen views.
 */
package br.com.daldadex.it.sdkinitializer.features.hubengage

import br.com.daldadex.iti.hub.tracker.HubAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class HubEngageAnalyticsImpl : HubAnalytics {

    override fun trackEvent(screen: String, contentType: String, extras: String?) {
        // A null extras is passed as an empty string.
        AdobeTracker.instance.trackAction(screen, contentType, extras.orEmpty())
    }

    override fun trackScreen(screen: String, value: String?) {
        // The value argument is not used; only the screen name is tracked.
        AdobeTracker.trackScreen(screen)
    }
}
