/*
 * Turns each user action on the account selection screen, and on its two follow-up modals, into a
 * call on AfterSalesAnalytics. Option picks and continue go through trackEvent with a fixed action
 * label. Modal buttons go through trackView, which pairs the modal's label with the label of the
 * button pressed.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.accountselection

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

internal class AfterSalesAccountSelectionTracker(
    private val tracker: AfterSalesAnalytics
) {

    /**
     * These are fixed analytics labels. Each modal action label starts with the label of its
     * modal.
     */
    companion object {
        private const val OPTIONS_ITAU = "AtivaçãoDébito:SelecionarConta:Opções:itau"
        private const val OPTIONS_ITI = "AtivaçãoDébito:SelecionarConta:Opções:iti"
        private const val NO_ITOKEN_MODAL = "AtivaçãoDébito:itau:SemItoken:Modal"
        private const val NO_ITOKEN_ACCESS_ACCOUNT = "AtivaçãoDébito:itau:SemItoken:Modal:AcessarConta"
        private const val NO_ITOKEN_NOT_NOW = "AtivaçãoDébito:itau:SemItoken:Modal:AgoraNão"
        private const val CONTINUE = "AtivaçãoDébito:SelecionarConta:continuar"
        private const val LATE_MODAL = "AtivaçãoDébito:Atraso:itau:Modal"
        private const val LATE_MODAL_NOT_NOW = "AtivaçãoDébito:Atraso:itau:Modal:AgoraNão"
        private const val LATE_MODAL_PAY = "AtivaçãoDébito:Atraso:itau:Modal:Pagar"
    }

    /**
     * Picking an option and continuing send only the action constant as the label argument.
     */
    fun trackSelectIti() {
        tracker.trackEvent("", OPTIONS_ITI)
    }

    fun trackSelectItau() {
        tracker.trackEvent("", OPTIONS_ITAU)
    }

    fun trackContinue() {
        tracker.trackEvent("", CONTINUE)
    }

    /**
     * Both late-payment modal actions send the same first argument, so only the second argument
     * tells them apart.
     */
    fun trackLateModalNotNow() {
        tracker.trackView(LATE_MODAL, LATE_MODAL_NOT_NOW)
    }

    fun trackLateModalPay() {
        tracker.trackView(LATE_MODAL, LATE_MODAL_PAY)
    }

    /**
     * The no-iToken modal follows the same pairing: the modal label first, then the button label.
     */
    fun trackNoTokenAccess() {
        tracker.trackView(NO_ITOKEN_MODAL, NO_ITOKEN_ACCESS_ACCOUNT)
    }

    fun trackNoTokenNotNow() {
        tracker.trackView(NO_ITOKEN_MODAL, NO_ITOKEN_NOT_NOW)
    }
}
