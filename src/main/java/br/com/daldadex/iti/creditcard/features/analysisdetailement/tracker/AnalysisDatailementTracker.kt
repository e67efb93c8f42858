package br.com.daldadex.iti.creditcard.features.analysisdetailement.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

/** The credit analysis details screen: its view and its close button. */
class AnalysisDatailementTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackScreenView() = analytics.trackScreen("pedidocartao_analise_detalhamento")

    fun trackCloseClick() = analytics.trackEvent("CartaoCred", "pedidocartao_analise_detalhamento_btn-fechar")
}
