/*
 * Records one Adobe screen view, under SECTION and STATE, each time onOpen is called.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The Pix QR code tips sheet being shown. */
class QRCodePixInfoBottomSheetAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun onOpen() = AdobeTracker.trackScreenView(SECTION, STATE)

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "QRCodePixDicas"
    }
}
