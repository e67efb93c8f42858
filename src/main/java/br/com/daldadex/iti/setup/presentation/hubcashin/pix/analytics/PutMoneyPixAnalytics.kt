/*
 * Reports analytics for the Pix cash-in value screen through SetupAnalytics: one screen view and
 * two click actions, all sharing a single fixed event path.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.pix.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class PutMoneyPixAnalytics(
    private val setupAnalytics: SetupAnalytics
) {

    fun trackScreenView() {
        setupAnalytics.trackScreen(getEventPath())
    }

    fun trackInformationClick() {
        setupAnalytics.trackAction(
            getEventPath(),
            listOf("Informação") + getEventPath()
        )
    }

    fun trackCreatePixClick() {
        setupAnalytics.trackAction(
            getEventPath(),
            listOf("CriarCodigoPix") + getEventPath()
        )
    }

    /**
     * Built anew on each call; click actions pass it as the path and again after their label, e.g.
     * [CriarCodigoPix, Setup, Cashin, GerarCodigoPix, Valor].
     */
    private fun getEventPath(): List<String> = listOf("Setup", "Cashin", "GerarCodigoPix", "Valor")

    companion object
}
