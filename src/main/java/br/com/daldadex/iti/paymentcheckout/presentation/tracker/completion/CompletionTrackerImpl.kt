/*
 * Sends completion-screen analytics through PaymentCheckoutAnalytics. A screen view sends a fixed
 * page name plus "PagarPessoas". Each action sends its own fixed event label, the caller's page
 * name and the same "PagarPessoas" value. This lets one action label be reported separately for
 * the completed page and the scheduled page.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

class CompletionTrackerImpl(private val analytics: PaymentCheckoutAnalytics,
                            ) : CompletionTracker {

    /**
     * This takes no page argument, so the completed page name is fixed here and not chosen by the
     * caller.
     */
    override fun trackCompletedPage() {
        analytics.trackScreen(
            CompletionTracker.Companion.CompletionPageName.COMPLETED_PAYMENT_PAGE_NAME.value,
            "PagarPessoas")
    }

    override fun trackScheduledPage() {
        analytics.trackScreen(
            CompletionTracker.Companion.CompletionPageName.SCHEDULED_PAYMENT_PAGE_NAME.value,
            "PagarPessoas")
    }

    /**
     * For example, closePage(SCHEDULED_PAYMENT_PAGE_NAME) sends trackEvent("Fechar",
     * "AgendamentoFeito", "PagarPessoas"). The other action methods differ only in the first
     * label.
     */
    override fun closePage(pageName: CompletionTracker.Companion.CompletionPageName) {
        analytics.trackEvent(
            "Fechar",
            pageName.value,
            "PagarPessoas")
    }

    override fun shareReceipt(pageName: CompletionTracker.Companion.CompletionPageName) {
        analytics.trackEvent(
            "CompartilharComprovante",
            pageName.value,
            "PagarPessoas")
    }

    /**
     * The label is the same for both pages, so the page argument is the only value that tells
     * these events apart.
     */
    override fun makeNewPix(pageName: CompletionTracker.Companion.CompletionPageName) {
        analytics.trackEvent(
            "FazerNovoPix",
            pageName.value,
            "PagarPessoas")
    }

    override fun showDetails(pageName: CompletionTracker.Companion.CompletionPageName) {
        analytics.trackEvent(
            "MostrarDetalhes",
            pageName.value,
            "PagarPessoas")
    }

    override fun openStatement(pageName: CompletionTracker.Companion.CompletionPageName) {
        analytics.trackEvent(
            "AcessarExtrato",
            pageName.value,
            "PagarPessoas")
    }
}
