package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentClipboardAnalyticsImpl: PaymentClipboardAnalytics {

    override fun trackEvent(action: String, value: String, vararg actions: String) {
        AdobeTracker.trackEvent(
            AdobeTracker.joinSections(listOf(*actions, value)),
            AdobeTracker.loginTrackEvent(action)
        )
    }

    override fun trackAction(action: String, vararg actions: String) {
        val firstValue = if (actions.isNotEmpty()) actions[0] else ""
        AdobeTracker.trackAction(
            siteSection = firstValue,
            pageName = action,
            linkSection = actions.getOrNull(1),
            linkName = actions.getOrNull(2),
            linkDetail = actions.getOrNull(2)
        )
    }

}
