/*
 * Sends wayout screen views and actions to the app tracker; each call wraps the single page name
 * in a list and builds its parameters with the false flag.
 */
package br.com.daldadex.it.sdkinitializer.features.wayout

import br.com.daldadex.iti.wayout.tracker.WayoutAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

/** The wayout screens' analytics: tracked as the onboarding's (OnboardAnalyticsImpl), under its journey tags. */
class WayoutAnalyticsImpl(
    private val analyticsUtils: AnalyticsUtils,
    private val adobeTrackerDataProvider: AdobeTracker
) : WayoutAnalytics {

    override fun trackScreen(pageName: String) {
        adobeTrackerDataProvider.track(analyticsUtils.buildTrackingParameters(listOf(pageName), false))
    }

    override fun trackAction(pageName: String, action: String) {
        // The action name passes through the tracker's action() before it is sent alongside the
        // page's parameters.
        adobeTrackerDataProvider.trackAction(
            analyticsUtils.buildTrackingParameters(listOf(pageName), false),
            adobeTrackerDataProvider.action(action)
        )
    }
}
