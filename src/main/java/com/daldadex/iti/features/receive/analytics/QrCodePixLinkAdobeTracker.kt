/*
 * Reports the Pix link screen to Adobe, with one page view and one action per method. All four of
 * its action labels also appear in the iti link tracker, so only the state name tells the two
 * screens' events apart.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the Pix payment link screen. */
class QrCodePixLinkAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun trackScreenView() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun trackCopyLink() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CopiarLink"))

    fun trackShareLink() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CompartilharLink"))

    fun trackError() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Erro"))

    fun trackTryAgain() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:TentarNovamente"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "LinkPix"
    }
}
