/*
 * Sends the income screen's events under the name AlterarRenda; pages are labelled MeusDados plus
 * that name, with an extra suffix for the biometry error and the success dialog.
 */
package br.com.daldadex.iti.personupdate.features.income.analytics

import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics

/** The income screen's page, clicks, biometry error and success dialog. */
class UpdateIncomeAnalytics(private val analytics: PersonUpdateAnalytics) {

    fun trackScreenView() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN))

    /**
     * A click label is built as label:Perfil:MeusDados:AlterarRenda before formatting.
     */
    fun trackButtonClick(label: String) =
        analytics.sendClick(analytics.joinLabels("MeusDados", SCREEN), analytics.formatLabel("$label:Perfil:MeusDados:$SCREEN"))

    fun trackBiometryFailure() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "ErroStatusBiometriaNaoOk"))

    fun trackDialogShown() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "Sucesso"))

    private companion object {
        const val SCREEN = "AlterarRenda"
    }
}
