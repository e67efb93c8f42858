/*
 * Connects MoreInformationTracker to CreditCardAdobeTracker for the credit card more-information
 * screen. Each override wraps a single Adobe event call in fromAction and returns the resulting
 * WayoutTrack.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.trackers

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.wayout.spec.track.MoreInformationTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class CreditCardMoreInformationTracker(
    creditCardTracker: CreditCardAdobeTracker
) : MoreInformationTracker {

    /**
     * Receives the constructor argument once; all three overrides use this single instance.
     */
    private val adobeTracker: CreditCardAdobeTracker = creditCardTracker

    override fun trackScreenOpen(withState: Boolean): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackMoreInformationScreenOpen()
        }
    }

    override fun trackButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackMoreInformationButtonClick()
        }
    }

    override fun trackCloseButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackMoreInformationCloseButtonClick()
        }
    }
}
