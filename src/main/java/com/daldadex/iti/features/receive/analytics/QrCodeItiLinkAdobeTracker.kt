/*
 * Reports the iti link screen to Adobe. trackScreen sends the page view, and each other method
 * sends one action under the state name built from SECTION and STATE.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the iti payment link screen. */
class QrCodeItiLinkAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun trackScreen() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun trackCopy() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CopiarLink"))

    fun trackShare() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CompartilharLink"))

    /**
     * Takes no argument, so turning the switch on and turning it off report the same action.
     */
    fun trackSwitchToggle() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:OutrosBancos"))

    fun trackError() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Erro"))

    fun trackErrorRetry() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:TentarNovamente"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "LinkIti"
    }
}
