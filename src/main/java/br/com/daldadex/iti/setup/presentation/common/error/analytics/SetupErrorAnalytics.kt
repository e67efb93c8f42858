/*
 * Tracks the error screen and its taps under a path made of Setup, the section and the page.
 */
package br.com.daldadex.iti.setup.presentation.common.error.analytics

import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class SetupErrorAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreen(subSection: String, pageName: String) =
        setupAnalytics.trackScreen(getEventPath(subSection, pageName))

    fun trackAction(label: String, subSection: String, pageName: String) =
        setupAnalytics.trackAction(getEventPath(subSection, pageName), listOf(label) + getEventPath(subSection, pageName))

    /**
     * Empty parts are dropped, so a blank page tag leaves only Setup and the section.
     */
    private fun getEventPath(subSection: String, pageName: String) =
        listOf("Setup", subSection, pageName).filter { it.isNotEmpty() }
}
