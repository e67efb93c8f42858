/*
 * Reports the Pix QR code share screen to Adobe. trackScreen sends the page view, and
 * trackShareFile sends one action under the state built from SECTION and STATE.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the Pix QR code share screen. */
class ShareCodePixAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun trackScreen() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun trackShareFile() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CompartilharArquivo"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "CompartilharQRCodePix"
    }
}
