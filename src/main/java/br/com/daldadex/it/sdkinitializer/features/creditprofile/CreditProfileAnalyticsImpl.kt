package br.com.daldadex.it.sdkinitializer.features.creditprofile

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The credit profile's pages and clicks, tracked with the app's Adobe tracker under the feature's category. */
class CreditProfileAnalyticsImpl : CreditProfileAnalytics {

    override fun trackPage(category: String, page: String) = AdobeTracker.trackState(category, page)

    override fun trackEvent(event: String, category: String, page: String) =
        AdobeTracker.instance.trackAction(category, page, event)
}
