/*
 * Sends the walkthrough's page views and clicks through SaleSimulatorAnalytics, passing page name
 * and click tag as named arguments; it keeps no state of its own.
 */
package br.com.daldadex.iti.salesimulator.data.tracker.analytics.walkthrough

import br.com.daldadex.iti.salesimulator.data.tracker.SaleSimulatorAnalytics
import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics

class SaleSimulatorWalkThroughAnalyticsTagImpl constructor(
        private val analytics: SaleSimulatorAnalytics
) : SaleSimulatorBaseAnalytics {
    override fun trackScreen(pageName: String) = analytics.sendPage(pageName = pageName)

    override fun trackEvent(tagClick: String, pageName: String) =
            analytics.sendClick(pageName = pageName, event = tagClick)
}
