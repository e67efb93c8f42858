/*
 * Sends screen and action events to Adobe analytics under the fixed section label "Convidar". The
 * default method bodies let implementers track without writing their own code.
 */
package com.elrerix.mgm.ui

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface MgmAdobeTracker {
    fun trackScreen(screenName: String) {
        AdobeTracker.track(
            AdobeTracker.buildScreenData(screenName, "", "Convidar")
        )
    }

    fun trackAction(action: String) {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("", "", "Convidar"),
            AdobeTracker.buildActionData(action)
        )
    }

    companion object
}
