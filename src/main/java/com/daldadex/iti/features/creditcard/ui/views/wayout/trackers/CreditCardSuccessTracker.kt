/*
 * Sends credit card success-screen analytics through CreditCardAdobeTracker by implementing
 * SuccessTracker. Each of the three overrides returns a WayoutTrack built by fromAction from a
 * lambda that calls one Adobe event method with adobeTracker as receiver.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.trackers

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class CreditCardSuccessTracker(
    creditCardTracker: CreditCardAdobeTracker
) : SuccessTracker {

    private val adobeTracker: CreditCardAdobeTracker = creditCardTracker

    /**
     * SuccessTracker's trackScreenOpen takes no argument, unlike the other way-out trackers here.
     */
    override fun trackScreenOpen(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackSuccessScreenOpen()
        }
    }

    override fun trackButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackSuccessButtonClick()
        }
    }

    override fun trackCloseButtonClick(): WayoutTrack = fromAction {
        with(adobeTracker) {
            trackSuccessCloseButtonClick()
        }
    }
}
