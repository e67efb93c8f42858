/*
 * Reports the setup menu screen view under the fixed path Setup, Cardapio.
 */
package br.com.daldadex.iti.setup.presentation.menu.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class MenuAnalytics(private val setupAnalytics: SetupAnalytics) {
    fun trackScreen() = setupAnalytics.trackScreen(listOf("Setup", "Cardapio"))
}
