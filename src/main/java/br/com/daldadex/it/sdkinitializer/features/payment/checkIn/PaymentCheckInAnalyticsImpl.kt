package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentCheckInAnalyticsImpl : PaymentCheckInAnalytics {

    /**
     * Send a list of tracking data that will be tracked by Adobe Analytics
     *
     * @param details which is a List<String> object
     */
    override fun sendTrackingList(details: List<String?>, pageName: String) {
        val data = AdobeTracker.buildDetails(details)
        AdobeTracker.track(data, AdobeTracker.formatPageName(pageName))
    }

    /**
     * Send tracking with params instead of details list
     *
     * @param appSection
     * @param eventName
     * @param category
     * @param action
     * @param label
     */
    override fun sendTrackingWithParams(
        appSection: String,
        eventName: String,
        category: String?,
        action: String?,
        label: String?
    ) {
        AdobeTracker.let {
            it.trackAction(appSection = appSection, category = category,
                    action = action, name = eventName, label = label)
        }
    }
}
