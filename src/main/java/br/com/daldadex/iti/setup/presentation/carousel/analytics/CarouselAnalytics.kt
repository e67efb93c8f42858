/*
 * Tracks the carousel screen, its page changes and its taps, with paths that name the screen and a
 * page counted from one.
 */
package br.com.daldadex.iti.setup.presentation.carousel.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class CarouselAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreenView() = setupAnalytics.trackScreen(listOf("Setup", "Carrossel"))

    fun trackPageChanged(screenName: String, page: Int) =
        setupAnalytics.trackScreen(buildEventPath(screenName, page))

    fun trackClick(screenName: String, page: Int, label: String) =
        setupAnalytics.trackAction(buildEventPath(screenName, page), listOf(label) + buildEventPath(screenName, page))

    /**
     * page is zero-based, so page 0 becomes Tela1 and page 2 becomes Tela3.
     */
    private fun buildEventPath(screenName: String, page: Int) = listOf("Setup", screenName, "Tela${page + 1}")
}
