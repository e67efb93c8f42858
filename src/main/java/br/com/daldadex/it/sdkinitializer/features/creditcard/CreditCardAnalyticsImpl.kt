package br.com.daldadex.it.sdkinitializer.features.creditcard

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The credit card's screens and clicks sent through the app's tracker; an error goes as a click of its category. */
class CreditCardAnalyticsImpl : CreditCardAnalytics {

    override fun trackScreen(screen: String) {
        AdobeTracker.trackScreen(screen)
    }

    override fun trackEvent(category: String, action: String) {
        AdobeTracker.trackEvent(category, action)
    }

    override fun trackError(category: String, message: String) {
        AdobeTracker.trackEvent(category, message)
    }
}
