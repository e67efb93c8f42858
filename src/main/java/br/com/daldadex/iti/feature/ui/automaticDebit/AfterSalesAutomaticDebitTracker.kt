/*
 * Wraps an AfterSalesAnalytics instance and exposes one method per automatic-debit interaction,
 * each sending a fixed pair of string literals through either trackEvent or trackView. The class
 * keeps no state besides the analytics reference, so the methods can be called in any order and as
 * many times as needed. Because every label is hard-coded, editing a string changes exactly what
 * reaches analytics for that interaction. The methods cover activation scenarios, a maintenance
 * error, several payment modals and a disable modal with two variants.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

class AfterSalesAutomaticDebitTracker(tracker: AfterSalesAnalytics) {

    /**
     * The constructor parameter is kept only in this private field, so the analytics instance
     * cannot be swapped after construction.
     */
    private val analytics: AfterSalesAnalytics = tracker

    // Activation of auto-debit scenarios
    fun trackActivationOnDueDate() {
        // Activation scenarios come in pairs: each trackActivation method reports through
        // trackEvent, while the matching trackActivateDebit method reports the same first string
        // through trackView with a different second label.
        analytics.trackEvent(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivaçãoNoDiaDoVencimento"
        )
    }

    fun trackActivateDebitOnDueDate() {
        analytics.trackView(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivarDébitoAutomáticoNoDiaDoVencimento"
        )
    }

    fun trackActivationOnTime() {
        analytics.trackEvent(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivaçãoEmDia"
        )
    }

    fun trackActivateDebitOnTime() {
        analytics.trackView(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivarDébitoAutomáticoEmDia"
        )
    }

    fun trackActivationOneInstallmentOverdue() {
        analytics.trackEvent(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivaçãoEmAtrasoUmaParcela"
        )
    }

    fun trackActivateDebitOneInstallmentOverdue() {
        analytics.trackView(
            "AtivaçãoDébito",
            "AtivaçãoDébito:AtivarDébitoAutomáticoEmAtrasoUmaParcela"
        )
    }

    // Error on maintenance process
    fun trackMaintenanceError() {
        // This is the only method whose first string does not start with the AtivaçãoDébito or
        // DesativarDébito prefix used by the rest of the class.
        analytics.trackEvent("Credito", "ErroManutencao")
    }

    // Due date modal
    fun trackDueDateModalNotNow() {
        // In every modal method the second string is the first string plus one more
        // colon-separated segment, so each NotNow/Pay pair shares a screen string and differs only
        // in that last segment.
        analytics.trackView(
            "AtivaçãoDébito:AtivaçãoEmDia:iti:ÉDiaDoVencimento:Modal",
            "AtivaçãoDébito:AtivaçãoEmDia:iti:ÉDiaDoVencimento:Modal:AgoraNão"
        )
    }

    fun trackDueDateModalPay() {
        analytics.trackView(
            "AtivaçãoDébito:AtivaçãoEmDia:iti:ÉDiaDoVencimento:Modal",
            "AtivaçãoDébito:AtivaçãoEmDia:iti:ÉDiaDoVencimento:Modal:Pagar"
        )
    }

    // Short overdue modal
    fun trackShortOverdueModalNotNow() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoCurto:iti:Modal",
            "AtivaçãoDébito:AtrasoCurto:iti:Modal:AgoraNão"
        )
    }

    fun trackShortOverdueModalPay() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoCurto:iti:Modal",
            "AtivaçãoDébito:AtrasoCurto:iti:Modal:Pagar"
        )
    }

    // Long overdue modal
    fun trackLongOverdueModalNotNow() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoLongo:iti:Modal",
            "AtivaçãoDébito:AtrasoLongo:iti:Modal:AgoraNão"
        )
    }

    fun trackLongOverdueModalPay() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoLongo:iti:Modal",
            "AtivaçãoDébito:AtrasoLongo:iti:Modal:Pagar"
        )
    }

    // Micro credit long overdue modal
    fun trackMicroCreditModalNotNow() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoLongo:iti:MicroCredito:Modal",
            "AtivaçãoDébito:AtrasoLongo:iti:MicroCredito:Modal:AgoraNão"
        )
    }

    fun trackMicroCreditModalPay() {
        analytics.trackView(
            "AtivaçãoDébito:AtrasoLongo:iti:MicroCredito:Modal",
            "AtivaçãoDébito:AtrasoLongo:iti:MicroCredito:Modal:Pagar"
        )
    }

    // Disable automatic debit scenario

    fun trackDisableModalKeep() {
        analytics.trackView(
            "DesativarDébito:iti:Modal",
            "DesativarDébito:iti:Modal:NãoDesativar"
        )
    }

    fun trackDisableModalConfirm() {
        analytics.trackView(
            "DesativarDébito:iti:Modal",
            "DesativarDébito:iti:Modal:Desativar"
        )
    }

    /**
     * The itau variants differ from the iti ones only in the second segment of both strings.
     */
    fun trackDisableModalKeepItau() {
        analytics.trackView(
            "DesativarDébito:itau:Modal",
            "DesativarDébito:itau:Modal:NãoDesativar"
        )
    }

    fun trackDisableModalConfirmItau() {
        analytics.trackView(
            "DesativarDébito:itau:Modal",
            "DesativarDébito:itau:Modal:Desativar"
        )
    }

    /**
     * The companion has no members, but it still lets other code declare extension functions on
     * AfterSalesAutomaticDebitTracker.Companion.
     */
    companion object
}
