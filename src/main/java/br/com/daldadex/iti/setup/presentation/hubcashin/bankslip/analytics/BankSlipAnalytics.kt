/*
 * Sends screen and action events for the bank slip value step to SetupAnalytics, with every event
 * using the same four-part flow path.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class BankSlipAnalytics(
    private val setupAnalytics: SetupAnalytics,
) {
    fun trackScreen() {
        setupAnalytics.trackScreen(getBaseFlow())
    }

    fun trackInformation() {
        // The action label is the action name placed before the flow path, giving Informação,
        // Setup, Cashin, Boleto, Valor.
        setupAnalytics.trackAction(getBaseFlow(), listOf("Informação") + getBaseFlow())
    }

    fun trackGenerateBankSlip() {
        setupAnalytics.trackAction(
            getBaseFlow(), listOf(CASHIN_GENERATE_BANK_SLIP_SCREEN_TITLE) + getBaseFlow()
        )
    }

    private fun getBaseFlow(): List<String> =
        listOf("Setup", "Cashin", "Boleto", "Valor")

    companion object {
        const val CASHIN_GENERATE_BANK_SLIP_SCREEN_TITLE = "GerarBoleto"
    }
}
