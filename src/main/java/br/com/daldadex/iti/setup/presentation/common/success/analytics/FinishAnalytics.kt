package br.com.daldadex.iti.setup.presentation.common.success.analytics

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultSuffix
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class FinishAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreen(
        sectionName: String = "Setup",
        subSection: String,
        pageName: String,
        suffixScreenName: String = defaultSuffix()
    ) {
        val screenSequence = mutableListOf<String>().apply {
            add(sectionName)
            add(subSection)
            add(pageName)
            if (suffixScreenName.isNotEmpty()) {
                add(suffixScreenName)
            }
        }
        setupAnalytics.trackScreen(screenSequence)
    }

    fun trackAction(
        action: String,
        sectionName: String = "Setup",
        subSection: String,
        pageName: String,
        suffixScreenName: String = defaultSuffix()
    ) {
        val screenSequence = mutableListOf<String>().apply {
            add(sectionName)
            add(subSection)
            add(pageName)
            if (suffixScreenName.isNotEmpty()) {
                add(suffixScreenName)
            }
        }
        val actionSequence = mutableListOf<String>().apply {
            add(action)
            addAll(screenSequence)
        }
        setupAnalytics.trackAction(screenSequence, actionSequence)
    }
}
