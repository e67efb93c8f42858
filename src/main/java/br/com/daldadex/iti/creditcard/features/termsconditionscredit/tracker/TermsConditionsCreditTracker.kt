/*
 * Sends analytics for the credit card terms acceptance flow through the injected
 * CreditCardAnalytics. Outcomes and error pages go to trackEvent under the fixed "CartaoCred"
 * category, while button clicks go to trackError with a page name first and a fixed button id
 * second.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class TermsConditionsCreditTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackTermsAccepted() {
        analytics.trackEvent("CartaoCred", "aceite_termos")
    }

    fun trackProposalSendError() {
        analytics.trackEvent("CartaoCred", "Erro_Solicitacao_EnvioProposta")
    }

    fun trackInternetError() {
        analytics.trackEvent("CartaoCred", "Erro_Solicitacao_Internet")
    }

    fun trackReadTermsClick() {
        analytics.trackError("aceite_termos", "btn-lertermos")
    }

    fun trackCloseTermsClick() {
        analytics.trackError("aceite_termos", "btn-fechartermos")
    }

    /**
     * The caller chooses the action name, so each error page is logged under "CartaoCred".
     */
    fun trackErrorPage(pageNameErrorAddress: String) {
        analytics.trackEvent("CartaoCred", pageNameErrorAddress)
    }

    /**
     * The button id stays fixed, and only the page varies by caller.
     */
    fun trackRefreshClick(pageNameAddress: String) {
        analytics.trackError(pageNameAddress, "btn-atualizar")
    }

    fun trackCloseClick(pageNameAddress: String) {
        analytics.trackError(pageNameAddress, "btn-fechar")
    }

    companion object
}
