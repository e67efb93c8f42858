/*
 * Sends the phone screen's events under two page names: AlterarCelular for the screen, its
 * biometry error and success, and AvisoMascaramentoCelular for the masking warning.
 */
package br.com.daldadex.iti.personupdate.features.phone.analytics

import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics

/** The phone screen's page, biometry error and success, and its masking warning. */
class UpdatePhoneAnalytics(private val analytics: PersonUpdateAnalytics) {

    fun trackScreen() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN))

    fun trackInvalidBiometry() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "ErroStatusBiometriaNaoOk"))

    fun trackSuccess() = analytics.sendPage(analytics.joinLabels("MeusDados", SCREEN, "Sucesso"))

    fun trackScreenView() = analytics.sendPage(analytics.joinLabels("MeusDados", WARNING))

    /**
     * The click is sent under the warning page, while its label ends with the phone screen's name,
     * AlterarCelular.
     */
    fun trackUpdateClick() =
        analytics.sendClick(analytics.joinLabels("MeusDados", WARNING), analytics.formatLabel("Continuar:Perfil:MeusDados:$SCREEN"))

    private companion object {
        const val SCREEN = "AlterarCelular"
        const val WARNING = "AvisoMascaramentoCelular"
    }
}
