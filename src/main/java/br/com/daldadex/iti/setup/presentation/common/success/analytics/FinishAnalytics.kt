/*
 * Builds an ordered list of screen-path segments from section, subsection, screen name and an
 * optional suffix, then passes it to SetupAnalytics. For actions, the label is placed ahead of
 * that same path to form a second sequence, and both lists are sent together. Nothing is kept
 * between calls.
 */
package br.com.daldadex.iti.setup.presentation.common.success.analytics

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultSuffix
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

class FinishAnalytics(private val setupAnalytics: SetupAnalytics) {

    fun trackScreen(
        sectionName: String = "Setup",
        subSectionTag: String,
        screenNameTag: String,
        suffixScreenNameTag: String = defaultSuffix()
    ) {
        val screenSequence = mutableListOf<String>().apply {
            add(sectionName)
            add(subSectionTag)
            add(screenNameTag)
            // An empty suffix adds nothing, so with the default section the path is just ["Setup",
            // subSectionTag, screenNameTag].
            if (suffixScreenNameTag.isNotEmpty()) {
                add(suffixScreenNameTag)
            }
        }
        setupAnalytics.trackScreen(screenSequence)
    }

    fun trackAction(
        label: String,
        sectionName: String = "Setup",
        subSectionTag: String,
        screenNameTag: String,
        suffixScreenNameTag: String = defaultSuffix()
    ) {
        val screenSequence = mutableListOf<String>().apply {
            add(sectionName)
            add(subSectionTag)
            add(screenNameTag)
            if (suffixScreenNameTag.isNotEmpty()) {
                add(suffixScreenNameTag)
            }
        }
        // The label comes first, e.g. "ok" gives ["ok", "Setup", subSectionTag, screenNameTag].
        val actionSequence = mutableListOf<String>().apply {
            add(label)
            addAll(screenSequence)
        }
        setupAnalytics.trackAction(screenSequence, actionSequence)
    }
}
