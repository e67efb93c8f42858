/*
 * Sends payment clipboard analytics to AdobeTracker, building the analytics name from the given
 * strings and the event data from the action.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentClipboardAnalyticsImpl: PaymentClipboardAnalytics {

    /**
     * The value is appended after the actions: trackEvent("a", "v", "x", "y") builds the name from
     * ["x", "y", "v"].
     */
    override fun trackEvent(action: String, value: String, vararg actions: String) {
        AdobeTracker.trackEvent(
            AdobeTracker.analytics(arrayOf(*actions, value)),
            AdobeTracker.buildEventData(action)
        )
    }

    override fun trackAction(action: String, vararg actions: String) {
        // Exactly three parts are always sent. Missing ones become empty strings and any after the
        // third are dropped, so ["x"] becomes ["x", "", ""].
        val firstValue = if (actions.isNotEmpty()) actions[0] else ""
        AdobeTracker.trackAction(
            stateName = AdobeTracker.analytics(arrayOf(firstValue, actions.getOrNull(1).orEmpty(), actions.getOrNull(2).orEmpty())),
            eventName = action
        )
    }

}
