/*
 * Wraps CreditCardAnalytics for the hub and forwards every ErrorTracker member to the injected
 * errorTracker through Kotlin class delegation.
 */
package br.com.daldadex.iti.creditcard.features.hub.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.ErrorTracker

class HubTracker(
    private val analytics: CreditCardAnalytics,
    errorTracker: ErrorTracker
) : ErrorTracker by errorTracker {

    fun trackAction(actionInfo: String) {
        analytics.trackError(screenName, actionInfo)
    }

    fun trackView(name: String) {
        analytics.trackEvent(appName, name)
    }

    fun trackEvent(name: String) {
        analytics.trackScreen(name)
    }

    /**
     * Unlike trackAction, both arguments come from the caller rather than a fixed label.
     */
    fun trackActionWithTag(action: String, actionTag: String) {
        analytics.trackError(action, actionTag)
    }

    /**
     * Constant labels that trackAction and trackView send as the first argument.
     */
    companion object {
        private const val screenName = "HubCartaoCred"
        private const val appName = "CartaoCred"
    }
}
