/*
 * Holds one process-wide analytics handler and sends menu actions to it, each tagged with the page
 * name "menu".
 */
package br.com.daldadex.iti.feature.analytics.screens

import com.daldadex.iti.ds.serverdriven.analytics.AnalyticsActionData
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler

/** The menu screen's events, sent to the analytics handler the app gives Menu.initialize. */
object MenuScreenAnalytics {
    private const val PAGE_NAME = "menu"
    private const val BACK_ACTION = "voltar"

    private var analytics: ItiServerDrivenAnalyticsHandler? = null

    fun initialize(analytics: ItiServerDrivenAnalyticsHandler?) {
        this.analytics = analytics
    }

    fun onBackPress() = onAction(BACK_ACTION)

    /**
     * Until initialize gets a non-null handler, actions are dropped without error, and
     * initialize(null) turns sending off again.
     */
    fun onAction(action: String) {
        analytics?.sendAnalyticsAction(AnalyticsActionData(listOf(PAGE_NAME), null, action, null, null))
    }
}
