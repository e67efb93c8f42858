/*
 * Records one analytics event for entering the framing screen, through the CreditCardAnalytics
 * instance also passed to the CreditCardTracker base.
 */
package br.com.daldadex.iti.creditcard.features.framing.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class FramingTracker(private val analytics3: CreditCardAnalytics) : CreditCardTracker(analytics3) {

    companion object

    fun trackFramingEntry() {
        analytics3.trackEvent("CartaoCred", "Enquadramento")
    }
}
