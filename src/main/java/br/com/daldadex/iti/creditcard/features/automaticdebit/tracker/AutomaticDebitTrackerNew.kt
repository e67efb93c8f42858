package br.com.daldadex.iti.creditcard.features.automaticdebit.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

/**
 * Screen views and button taps of the automatic debit screens, by screen name.
 */
class AutomaticDebitTrackerNew(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackScreen(screenName: String) {
        analytics.trackScreen(screenName)
    }

    fun trackAction(screen: String, action: String) {
        analytics.trackError(screen, action)
    }

    fun trackClick(screen: String, name: String) = trackAction(screen, name)
}
