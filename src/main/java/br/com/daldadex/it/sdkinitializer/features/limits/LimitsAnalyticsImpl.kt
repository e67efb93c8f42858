package br.com.daldadex.it.sdkinitializer.features.limits

import br.com.daldadex.iti.limits.tracker.LimitsAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The limits' events sent through the app's tracker; a detailed event carries its public key before the action. */
class LimitsAnalyticsImpl : LimitsAnalytics {

    override fun trackEventDetailed(moduleName: String, publicKey: String, actionTitle: String) {
        AdobeTracker.trackEvent(moduleName, AdobeTracker.analytics(arrayOf(publicKey, actionTitle)))
    }

    override fun trackEvent(moduleName: String, actionTitle: String) {
        AdobeTracker.trackEvent(moduleName, actionTitle)
    }
}
