/*
 * Turns Beagle analytics records into this module's event types and passes them to an optional
 * handler; with a null handler every record is dropped. createRecord picks the path by the
 * record's type string, then one of the two mappers builds the event from that record.
 */
package com.daldadex.iti.ds.serverdriven.analytics

import br.com.zup.beagle.android.analytics.AnalyticsConfig
import br.com.zup.beagle.android.analytics.AnalyticsProvider
import br.com.zup.beagle.android.analytics.AnalyticsRecord

class ItiServerDrivenAnalyticsProviderImpl(
    private val itiServerDrivenAnalyticsHandler: ItiServerDrivenAnalyticsHandler?
) : AnalyticsProvider {

    // A new config instance is built on every call
    override fun getConfig(): AnalyticsConfig = object : AnalyticsConfig {
        // Keeps screen records switched on.
        override var enableScreenAnalytics: Boolean? = true
        override var actions: Map<String, List<String>> = HashMap()
    }

    override fun createRecord(record: AnalyticsRecord) {
        // Only an exact "action" type is an action; any other type, screen or not, takes the
        // screen path.
        if (record.type == AnalyticsType.ACTION.type) {
            itiServerDrivenAnalyticsHandler?.sendAnalyticsAction(mapActionEvent(record))
        } else {
            itiServerDrivenAnalyticsHandler?.sendAnalyticsScreen(mapScreenEvent(record))
        }
    }

    private fun mapScreenEvent(record: AnalyticsRecord): AnalyticsScreenData {
        return AnalyticsScreenData(
            pageName = record.screen?.split(LIST_SEPARATOR)
        )
    }

    private fun mapActionEvent(record: AnalyticsRecord): AnalyticsActionData {
        return AnalyticsActionData(
            pageName = record.additionalEntries?.get(AnalyticsAdditionalKeys.PAGE_NAME.key) as? List<String>,
            tagAction = record.additionalEntries?.get(AnalyticsAdditionalKeys.TAG_ACTION.key) as? String,
            action = record.additionalEntries?.get(AnalyticsAdditionalKeys.ACTION.key) as? String,
            moduleAction = record.additionalEntries?.get(AnalyticsAdditionalKeys.MODULE_ACTION.key) as? String,
            additionalData = record.additionalEntries?.get(AnalyticsAdditionalKeys.ADDITIONAL_DATA.key) as? Map<String, Any>
            )
    }
}
