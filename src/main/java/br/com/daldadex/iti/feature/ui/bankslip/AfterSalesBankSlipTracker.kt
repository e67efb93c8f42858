package br.com.daldadex.iti.feature.ui.bankslip

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

/** Tagging of the bank slip screens. */
class AfterSalesBankSlipTracker(private val tracker: AfterSalesAnalytics)
