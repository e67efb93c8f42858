package br.com.daldadex.it.sdkinitializer.features.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentCheckoutAnalyticsImpl : PaymentCheckoutAnalytics {
    override fun trackEvent(name: String, value: String, vararg values: String) {
        // The tracked path is the given values followed by value
        AdobeTracker.trackAction(
            AdobeTracker.buildPath(values.toList() + value),
            AdobeTracker.buildContextData(name)
        )
    }

    override fun trackScreen(name: String, vararg values: String) {
        AdobeTracker.trackState(
            values.getOrNull(0) ?: "",
            name,
            values.getOrNull(1),
            values.getOrNull(2),
            values.getOrNull(3)
        )
    }
}
