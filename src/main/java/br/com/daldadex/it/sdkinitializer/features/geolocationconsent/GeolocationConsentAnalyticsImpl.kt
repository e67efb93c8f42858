/*
 * Forwards geolocation consent analytics to Adobe. Both methods build tracking parameters from the
 * overlay button labels through AnalyticsUtils and then send them to AdobeTracker.
 */
package br.com.daldadex.it.sdkinitializer.features.geolocationconsent

import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

class GeolocationConsentAnalyticsImpl(
    private val analyticsUtils: AnalyticsUtils,
    private val adobeTracker: AdobeTracker
) : GeolocationConsentAnalytics {

    override fun trackEvent(overlayButtons: List<String>, tagValue: String) {
        adobeTracker.trackAction(
            analyticsUtils.buildTrackingParameters(overlayButtons),
            tagValue
        )
    }

    /**
     * Unlike trackEvent, this passes false to buildTrackingParameters and records the parameters
     * through track, with no tag value.
     */
    override fun trackScreen(overlayButtons: List<String>) {
        adobeTracker.track(
            analyticsUtils.buildTrackingParameters(overlayButtons, false)
        )
    }
}
