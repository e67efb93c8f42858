/*
 * Maps the three HasDocumentToAnalyzeTracker events (screen open, main button, close button) onto
 * CreditCardAdobeTracker calls for the credit card document-to-analyze screen. Each returns the
 * WayoutTrack that fromAction builds from a lambda running the event method with adobeTracker as
 * receiver.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.trackers

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class CreditCardDocumentToAnalyzeTracker(
    creditCardTracker: CreditCardAdobeTracker
) : HasDocumentToAnalyzeTracker {

    private val adobeTracker: CreditCardAdobeTracker = creditCardTracker

    override fun trackScreenOpen(withState: Boolean): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentToAnalyzeScreenOpen()
        }
    }

    override fun trackButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentToAnalyzeButtonClick()
        }
    }

    /**
     * Close and main button clicks go to separate Adobe methods.
     */
    override fun trackCloseButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackDocumentToAnalyzeCloseButtonClick()
        }
    }
}
