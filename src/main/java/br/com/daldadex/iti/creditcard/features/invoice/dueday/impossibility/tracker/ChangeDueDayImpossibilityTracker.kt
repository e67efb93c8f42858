/*
 * Sends fixed analytics labels for the due-day change impossibility screen, with one method per
 * button or condition. Each call passes hard-coded strings straight to the injected
 * CreditCardAnalytics. The tracker holds no state of its own, so its methods can be called in any
 * order.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class ChangeDueDayImpossibilityTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackPayInvoiceButton() {
        // Goes through trackError rather than trackEvent, reusing the label that
        // trackInvoiceNotOverdue sends as an event.
        analytics.trackError("nao_fatura_em_atraso", "BtnPagarFatura")
    }

    fun trackNotPossibleInvoiceFinancing() {
        analytics.trackEvent("CartaoCred", "nao-possivel-financiamento-fatura")
    }

    fun trackNotPossibleInvoiceInstallment() {
        analytics.trackEvent("CartaoCred", "nao-possivel-parcelamento-fatura")
    }

    fun trackNotPossibleInvoiceAgreement() {
        analytics.trackEvent("CartaoCred", "nao-possivel-acordo-fatura")
    }

    fun trackNotPossibleInstallmentInterest() {
        analytics.trackEvent("CartaoCred", "nao-possivel-compras-parceladas_juros")
    }

    fun trackNotPossibleLess180() {
        analytics.trackEvent("CartaoCred", "nao-possivel-menos-180")
    }

    fun trackInvoiceNotOverdue() {
        analytics.trackEvent("CartaoCred", "nao_fatura_em_atraso")
    }

    companion object
}
