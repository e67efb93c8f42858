package br.com.daldadex.it.features.loan.aftersales

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The after-sales trackers' events and views, sent to Adobe like the loan origination's. */
class AfterSalesAnalyticsImpl : AfterSalesAnalytics {

    override fun trackEvent(view: String, name: String) {
        AdobeTracker.trackEvent(view, AdobeTracker.buildEventData(name))
    }

    override fun trackView(function: String, page: String) {
        AdobeTracker.trackScreenView(function, page)
    }
}
