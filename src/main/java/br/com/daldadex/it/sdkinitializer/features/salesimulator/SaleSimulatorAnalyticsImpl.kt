/*
 * Forwards sale simulator analytics to the Adobe tracker, passing arguments unchanged: clicks
 * become tracked actions through the tracker's shared instance, and page views go to its
 * screen-view call.
 */
package br.com.daldadex.it.sdkinitializer.features.salesimulator

import br.com.daldadex.iti.salesimulator.data.tracker.SaleSimulatorAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class SaleSimulatorAnalyticsImpl : SaleSimulatorAnalytics {

    override fun sendClick(type: String, eventName: String, data: String) {
        AdobeTracker.instance.trackAction(
            type,
            eventName,
            data
        )
    }

    override fun sendPage(pageType: String, pageName: String) {
        AdobeTracker.trackScreenView(
            pageType,
            pageName
        )
    }
}
