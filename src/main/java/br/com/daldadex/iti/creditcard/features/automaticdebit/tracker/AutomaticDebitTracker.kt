package br.com.daldadex.iti.creditcard.features.automaticdebit.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class AutomaticDebitTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackActiveView() = analytics.trackEvent(CATEGORY, ACTIVE)

    fun trackDueTodayView() = analytics.trackEvent(CATEGORY, DUE_TODAY)

    fun trackOverdueView() = analytics.trackEvent(CATEGORY, OVERDUE)

    fun trackDueTodayPayment() = analytics.trackError(DUE_TODAY, PAY_BUTTON)

    fun trackOverduePayment() = analytics.trackError(OVERDUE, PAY_BUTTON)

    companion object {
        private const val CATEGORY = "CartaoCred"
        private const val ACTIVE = "DebitoAutomaticoAtivado"
        private const val DUE_TODAY = "DebitoAutomaticoAtivadoNoVencimento"
        private const val OVERDUE = "DebitoAutomaticoAtivadoFaturaAtrasada"
        private const val PAY_BUTTON = "BtnPagarFatura"
    }
}
