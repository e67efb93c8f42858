/*
 * Forwards checkout analytics to AdobeTracker: events go to trackAction with event data built from
 * the name, screens go to trackState, and the varargs become the array given to
 * AdobeTracker.analytics.
 */
package br.com.daldadex.it.sdkinitializer.features.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentCheckoutAnalyticsImpl : PaymentCheckoutAnalytics {
    override fun trackEvent(name: String, vararg values: String) {
        // The tracked path is the given values
        AdobeTracker.trackAction(
            AdobeTracker.analytics(arrayOf(*values)),
            AdobeTracker.buildEventData(name)
        )
    }

    /**
     * The screen is appended as the last value, so values a, b with screen home are tracked as a,
     * b, home.
     */
    override fun trackEventWithScreen(event: String, screen: String, vararg values: String) =
        trackEvent(event, *values, screen)

    override fun trackScreen(name: String, vararg values: String) {
        AdobeTracker.trackState(
            AdobeTracker.analytics(arrayOf(*values)),
            name
        )
    }
}
