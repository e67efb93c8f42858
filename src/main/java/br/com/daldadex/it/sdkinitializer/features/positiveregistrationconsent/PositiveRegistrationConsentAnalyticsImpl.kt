/*
 * Forwards the consent feature's analytics to the app tracker; both methods turn the raw parameter
 * list into tracking parameters through AnalyticsUtils, then send either an action or a screen
 * state.
 */
package br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent

import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

/** The consent's screens and clicks, tracked under the app's tracking path (as the geolocation consent's). */
class PositiveRegistrationConsentAnalyticsImpl(
    private val analyticsUtils: AnalyticsUtils,
    private val adobeTracker: AdobeTracker.Companion
) : PositiveRegistrationConsentAnalytics {

    override fun sendEvent(params: List<String>, name: String) {
        adobeTracker.trackAction(analyticsUtils.buildTrackingParameters(params), name)
    }

    override fun sendEvents(params: List<String>) {
        // The list is built with the extra false flag and tracked as a state, so no event name is
        // sent.
        adobeTracker.trackState(analyticsUtils.buildTrackingParameters(params, false))
    }
}
