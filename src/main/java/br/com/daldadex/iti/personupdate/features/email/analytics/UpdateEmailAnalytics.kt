/*
 * Sends the e-mail screen's events through PersonUpdateAnalytics, every page label starting with
 * MeusDados and the screen name.
 */
package br.com.daldadex.iti.personupdate.features.email.analytics

import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics

/** The e-mail screen's page, clicks, error and success. */
class UpdateEmailAnalytics(private val analytics: PersonUpdateAnalytics) {

    fun trackScreen() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN))

    /**
     * trackClick("Salvar") sends the label formatted from "Salvar:Perfil:MeusDados:AlterarEmail"
     * under the screen's page.
     */
    fun trackClick(label: String) =
        analytics.sendClick(analytics.joinLabels("MeusDados", SCREEN), analytics.formatLabel("$label:Perfil:MeusDados:$SCREEN"))

    fun trackError() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "ErroStatusBiometriaNaoOk"))

    fun trackSuccess() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "Sucesso"))

    private companion object {
        const val SCREEN = "AlterarEmail"
    }
}
