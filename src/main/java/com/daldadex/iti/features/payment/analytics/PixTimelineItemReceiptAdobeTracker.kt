/*
 * Gives any implementing class a default method that reports the Pix refund receipt screen view to
 * Adobe, with both extra screen fields left empty.
 */
package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface PixTimelineItemReceiptAdobeTracker {
    fun trackReceiptScreenReturnPix() {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("TelaComprovanteDevolverPix", "", ""),
        )
    }

    companion object
}
