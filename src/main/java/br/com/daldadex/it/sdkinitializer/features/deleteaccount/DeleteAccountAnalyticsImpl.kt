package br.com.daldadex.it.sdkinitializer.features.deleteaccount

import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The account cancellation's clicks, sent as the app's tracker sends a click ([label] on the page [action]). */
class DeleteAccountAnalyticsImpl : DeleteAccountAnalytics {
    override fun trackEvent(action: String, label: String) {
        AdobeTracker.trackAction(action, label)
    }
}
