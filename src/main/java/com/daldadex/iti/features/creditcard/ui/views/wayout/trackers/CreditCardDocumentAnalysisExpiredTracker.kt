/*
 * Reports analytics events for the credit card document-analysis-expired screen through a
 * CreditCardAdobeTracker. Each override passes a lambda to fromAction, which builds the returned
 * WayoutTrack; inside, with(adobeTracker) makes the Adobe tracker the receiver so the matching
 * event method resolves on it.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.trackers

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.wayout.spec.track.DocumentAnalysisExpiredTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class CreditCardDocumentAnalysisExpiredTracker(
    creditCardTracker: CreditCardAdobeTracker
) : DocumentAnalysisExpiredTracker {

    /**
     * Kept private so only these three overrides reach the Adobe tracker.
     */
    private val adobeTracker: CreditCardAdobeTracker = creditCardTracker

    override fun trackScreenOpen(withState: Boolean): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentAnalysisExpiredScreenOpen()
        }
    }

    override fun trackButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentAnalysisExpiredButtonClick()
        }
    }

    override fun trackCloseButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentAnalysisExpiredCloseButtonClick()
        }
    }
}
