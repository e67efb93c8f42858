package br.com.daldadex.iti.salesimulator.domain.usecase.analytics

import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics
import br.com.daldadex.iti.salesimulator.extensions.emptyString

class WalkThroughAnalyticsUseCase(private val walkThroughAnalytics: SaleSimulatorBaseAnalytics) {

    /**
     * Tracks the screen name for the given screen ID.
     *
     * @param screenId The ID of the screen: 0 for the first walkthrough screen and 1 for the second.
     */
    fun trackScreen(screenId: Int) {
        walkThroughAnalytics.trackScreen(getScreenName(screenId))
    }

    /**
     * Returns the screen name for the given screen ID.
     *
     * @param screenId The ID of the screen: 0 for the first walkthrough screen and 1 for the second.
     *
     * @return The screen name for the given screen ID:
     *   "Tela1WalkThroughSimulador" for screenId=0,
     *   "Tela2WalkThroughSimulador" for screenId=1,
     *   an empty text for any other ID
     */
    private fun getScreenName(screenId: Int): String {
        if (screenId == 0) {
            return "Tela1WalkThroughSimulador"
        }

        if (screenId != 1) {
            return emptyString()
        }
        return "Tela2WalkThroughSimulador"
    }

    /**
     * Tracks an event with the given event name for the given screen ID.
     *
     * @param eventName The name of the event.
     * @param screenId The ID of the screen: 0 for the first walkthrough screen and 1 for the second.
     */
    fun trackEvent(eventName: String, screenId: Int) {
        walkThroughAnalytics.trackEvent(eventName, getScreenName(screenId))
    }
}
