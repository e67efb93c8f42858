/*
 * Wraps the injected analytics instance to log this summary screen; trackScreenView sends one
 * event built from a fixed screen tag and a fixed screen name.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagement

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

internal class AfterSalesSummaryContractManagementTracker(
    private val tracker: AfterSalesAnalytics,
) {
    companion object {

        private const val ANALYTICS_SCREEN_TAG = "CreditoGestao"
        private const val ANALYTICS_SCREEN_NAME = "Contrato"
    }

    fun trackScreenView() {

        tracker.trackEvent(ANALYTICS_SCREEN_TAG, ANALYTICS_SCREEN_NAME)
    }
}
