/*
 * Reports the pix key setup screen view under the fixed path Setup, ChavePix.
 */
package br.com.daldadex.iti.setup.presentation.pix.menu.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class MenuPixAnalytics(private val setupAnalytics: SetupAnalytics) {
    fun trackScreen() = setupAnalytics.trackScreen(listOf("Setup", "ChavePix"))
}
