/*
 * Sends a screen-view event for the final setup menu through SetupAnalytics, using a fixed
 * two-segment tracking path.
 */
package br.com.daldadex.iti.setup.presentation.menu.finalmenu.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

internal class FinalMenuAnalytics(
    private val setupAnalytics: SetupAnalytics
) {

    fun trackScreen() {
        setupAnalytics.trackScreen(getTrackingPath())
    }

    private fun getTrackingPath(): List<String> = listOf(
        "Setup",
        "CardapioTelasFinais"
    )
}
