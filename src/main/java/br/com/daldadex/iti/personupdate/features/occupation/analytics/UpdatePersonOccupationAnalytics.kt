/*
 * Sends the occupation screen's events under the name AlterarProfissao; the clear click is
 * labelled Limpar:Perfil:MeusDados:AlterarProfissao, and the error and success pages add a suffix
 * to the base MeusDados page.
 */
package br.com.daldadex.iti.personupdate.features.occupation.analytics

import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics

/** The occupation screen's page, clear click, biometry error and success. */
class UpdatePersonOccupationAnalytics(private val analytics: PersonUpdateAnalytics) {

    fun trackOccupationChange() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN))

    /**
     * Only this method sends a click; the others send pages.
     */
    fun trackOccupationDelete() =
        analytics.sendClick(analytics.joinLabels("MeusDados", SCREEN), analytics.formatLabel("Limpar:Perfil:MeusDados:$SCREEN"))

    fun trackBiometricError() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "ErroStatusBiometriaNaoOk"))

    fun trackOccupationConfirm() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "Sucesso"))

    private companion object {
        const val SCREEN = "AlterarProfissao"
    }
}
