/*
 * Adapts the reinsertion-after-sales analytics contract to the Adobe tracker: each sendPage call
 * becomes one trackPage call carrying only the page and the link name.
 */
package br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales

import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class ReinsertionAfterSalesAnalyticsProviderImpl(
    private val adobeTracker: AdobeTracker
) : ReinsertionAfterSalesAnalyticsProvider {
    override fun sendPage(
        page: String,
        linkName: String,
        pageName: String?,
        sobjectType: String?,
        eventAction: String?
    ) {
        adobeTracker.trackPage(
            page,
            linkName
        )
    }
}
