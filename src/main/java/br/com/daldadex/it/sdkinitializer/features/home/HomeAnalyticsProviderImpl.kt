package br.com.daldadex.it.sdkinitializer.features.home

import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.datadog.android.log.Logger
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor

/** The home's pages and actions go to Adobe (the section as the flow); its logs and RUM to Datadog. */
class HomeAnalyticsProviderImpl : HomeAnalyticsProvider {

    override val dataDogLogger: Logger = Logger(LOGGER_TAG)

    override val dataDogGlobalRum: RumMonitor
        get() = GlobalRum.get()

    override fun sendPage(pageName: String, sectionName: String?) {
        AdobeTracker.instance.trackState(sectionName.orEmpty(), pageName)
    }

    override fun sendAction(actionName: String, pageName: String, sectionName: String?) {
        AdobeTracker.instance.trackAction(sectionName.orEmpty(), pageName, actionName)
    }

    private companion object {
        const val LOGGER_TAG = "Home"
    }
}
