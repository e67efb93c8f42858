/*
 * Sends the analytics event for the contract loading screen through the injected
 * AfterSalesAnalytics.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

class AfterSalesSummaryContractManagementLoadingTracker(private val tracker: AfterSalesAnalytics) {

    fun trackLoadingScreen() {
        tracker.trackEvent("CreditoGestao", "LoadingContrato")
    }

    companion object
}
