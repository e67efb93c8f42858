package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PaymentCheckInAnalyticsImpl : PaymentCheckInAnalytics {

    /**
     * Send a list of tracking data that will be tracked by Adobe Analytics
     *
     * @param details which is a List<String> object
     */
    override fun sendPath(details: List<String>, pageName: String) {
        val data = AdobeTracker.buildState(details)
        AdobeTracker.track(data, AdobeTracker.buildActionName(pageName))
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
    override fun sendPage(
        appSection: String,
        eventName: String,
        category: String?,
        action: String?,
        label: String?
    ) {
        AdobeTracker.let {
            it.trackAction(stateName = it.analytics(arrayOf(appSection, category.orEmpty(), action.orEmpty(), label.orEmpty())),
                    eventName = eventName)
        }
    }
}
