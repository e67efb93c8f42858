/*
 * Sends card registration events to ItauAnalytics, each one built by the chosen
 * CardOnFileBaseTracker under the single page CadastrarCartao and never marked as debug. Result
 * methods add Sucesso or Erro to the action name according to their Boolean. tagLoadingScreen is
 * the only one that tracks a page State rather than an Action.
 */
package br.com.daldadex.iti.cardonfile.analytics

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/**
 * Tracks each step of registering a card as an action named after it, on the flow's base
 * tracker (the Open Finance one when the flow came from there).
 */
class RegisterCardAnalyticsImpl(
    private val trackerBase: CardOnFileBaseTracker,
    private val openFinanceBase: CardOnFileBaseTracker,
    private val itauAnalytics: ItauAnalytics,
    private val isOpenFinance: Boolean = false
) : RegisterCardAnalytics {

    /**
     * Alias for the injected ItauAnalytics; every event in this class is tracked through it.
     */
    private val analytics: ItauAnalytics get() = itauAnalytics

    /**
     * Evaluated on every access, but isOpenFinance is a constructor val, so the same tracker is
     * picked for the whole life of the object. A tracker built with isOpenFinance puts OpenFinance
     * before its flow in every funnel.
     */
    private val baseTracker: CardOnFileBaseTracker get() = if (isOpenFinance) openFinanceBase else trackerBase

    override fun tagScreenOpened() {
        // For a base tracker with the default flow, not Open Finance and logged in, this action's
        // funnel is [CadastroCartao, CadastrarCartao] with loggedType LG.
        analytics.track(baseTracker.buildAction("ScreenOpened", arrayOf(PAGE)))
    }

    override fun tagScreenClosed() {
        analytics.track(baseTracker.buildAction("ScreenClosed", arrayOf(PAGE)))
    }

    override fun tagCardFieldFocused() {
        analytics.track(baseTracker.buildAction("CardFieldFocused", arrayOf(PAGE)))
    }

    override fun tagCardFieldError() {
        analytics.track(baseTracker.buildAction("CardFieldError", arrayOf(PAGE)))
    }

    override fun tagCardSaved() {
        analytics.track(baseTracker.buildAction("CardSaved", arrayOf(PAGE)))
    }

    override fun tagCardDeleted() {
        analytics.track(baseTracker.buildAction("CardDeleted", arrayOf(PAGE)))
    }

    override fun tagNextStep() {
        analytics.track(baseTracker.buildAction("NextStep", arrayOf(PAGE)))
    }

    override fun tagBackStep() {
        analytics.track(baseTracker.buildAction("BackStep", arrayOf(PAGE)))
    }

    override fun tagHelpOpened() {
        analytics.track(baseTracker.buildAction("HelpOpened", arrayOf(PAGE)))
    }

    override fun tagHelpClosed() {
        analytics.track(baseTracker.buildAction("HelpClosed", arrayOf(PAGE)))
    }

    override fun tagCardNumberEntered() {
        analytics.track(baseTracker.buildAction("CardNumberEntered", arrayOf(PAGE)))
    }

    override fun tagCardRegistrationStarted() {
        analytics.track(baseTracker.buildAction("CardRegistrationStarted", arrayOf(PAGE)))
    }

    override fun tagCardRegistrationResult(value: Boolean) {
        // true gives CardRegistrationResultSucesso and false gives CardRegistrationResultErro; the
        // Boolean only picks the suffix.
        analytics.track(baseTracker.buildAction(if (value) "CardRegistrationResultSucesso" else "CardRegistrationResultErro", arrayOf(PAGE)))
    }

    override fun tagCardRegistrationFailed() {
        analytics.track(baseTracker.buildAction("CardRegistrationFailed", arrayOf(PAGE)))
    }

    override fun tagSuccessCardPayment(value: Boolean) {
        // Same suffix rule: true gives SuccessCardPaymentSucesso, false gives
        // SuccessCardPaymentErro.
        analytics.track(baseTracker.buildAction(if (value) "SuccessCardPaymentSucesso" else "SuccessCardPaymentErro", arrayOf(PAGE)))
    }

    override fun tagTermsAccepted() {
        analytics.track(baseTracker.buildAction("TermsAccepted", arrayOf(PAGE)))
    }

    override fun tagTermsRejected() {
        analytics.track(baseTracker.buildAction("TermsRejected", arrayOf(PAGE)))
    }

    override fun tagSecurityCodeEntered() {
        analytics.track(baseTracker.buildAction("SecurityCodeEntered", arrayOf(PAGE)))
    }

    override fun tagCardAdded() {
        analytics.track(baseTracker.buildAction("CardAdded", arrayOf(PAGE)))
    }

    override fun tagCardAddedResult(value: Boolean) {
        // Same suffix rule: true gives CardAddedResultSucesso, false gives CardAddedResultErro.
        analytics.track(baseTracker.buildAction(if (value) "CardAddedResultSucesso" else "CardAddedResultErro", arrayOf(PAGE)))
    }

    override fun tagRetry() {
        analytics.track(baseTracker.buildAction("Retry", arrayOf(PAGE)))
    }

    override fun tagCancel() {
        analytics.track(baseTracker.buildAction("Cancel", arrayOf(PAGE)))
    }

    override fun tagConfirm() {
        analytics.track(baseTracker.buildAction("Confirm", arrayOf(PAGE)))
    }

    override fun tagFinish() {
        analytics.track(baseTracker.buildAction("Finish", arrayOf(PAGE)))
    }

    override fun tagDismiss() {
        analytics.track(baseTracker.buildAction("Dismiss", arrayOf(PAGE)))
    }

    override fun tagVerificationStart() {
        analytics.track(baseTracker.buildAction("VerificationStart", arrayOf(PAGE)))
    }

    override fun tagVerificationCancel() {
        analytics.track(baseTracker.buildAction("VerificationCancel", arrayOf(PAGE)))
    }

    override fun tagVerificationError() {
        analytics.track(baseTracker.buildAction("VerificationError", arrayOf(PAGE)))
    }

    override fun tagCardRegistered() {
        analytics.track(baseTracker.buildAction("CardRegistered", arrayOf(PAGE)))
    }

    override fun tagLoadingScreen(isImportedCard: Boolean) {
        // Tracks a State, not an Action: an imported card adds the page CarregandoCartaoItau, any
        // other card adds Carregando, with no Debug step because isDebug keeps its default of
        // false.
        analytics.track(baseTracker.buildState(arrayOf(if (isImportedCard) "CarregandoCartaoItau" else "Carregando")))
    }

    private companion object {
        /**
         * The single page name shared by every event here, placed after the tracker's flow steps
         * in the funnel.
         */
        const val PAGE = "CadastrarCartao"
    }
}
