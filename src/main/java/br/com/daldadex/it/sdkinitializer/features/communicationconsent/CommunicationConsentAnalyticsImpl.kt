package br.com.daldadex.it.sdkinitializer.features.communicationconsent

import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

/** The preferences' clicks, tracked under the app's tracking path (as the positive registration consent's). */
class CommunicationConsentAnalyticsImpl(
    private val analyticsUtils: AnalyticsUtils,
    private val adobeTracker: AdobeTracker.Companion
) : CommunicationConsentAnalytics {

    override fun trackEvent(tags: List<String>, event: String) {
        adobeTracker.trackAction(analyticsUtils.buildTrackingParameters(tags), event)
    }
}
