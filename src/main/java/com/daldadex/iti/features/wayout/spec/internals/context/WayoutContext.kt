/*
 * Keeps one WayoutConfig and one WayoutTrackerConfig per NavigateWayout.Source in two independent
 * maps shared across the whole process. Only code running with a WayoutSpecScope receiver can
 * store entries, while any caller in the module can read them, getting null for a source never
 * stored.
 */
package com.daldadex.iti.features.wayout.spec.internals.context

import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.spec.internals.WayoutSpecScope
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig

internal object WayoutContext {

    private val screenConfigs = mutableMapOf<NavigateWayout.Source, WayoutConfig>()
    private val trackerConfigs = mutableMapOf<NavigateWayout.Source, WayoutTrackerConfig>()

    /**
     * A second put for the same source replaces the earlier entry, and the tracker map is not
     * touched.
     */
    fun WayoutSpecScope.putScreenConfig(source: NavigateWayout.Source, screens: WayoutConfig) {
        screenConfigs[source] = screens
    }

    fun WayoutSpecScope.putTrackerConfig(source: NavigateWayout.Source, tracker: WayoutTrackerConfig) {
        trackerConfigs[source] = tracker
    }

    fun getScreenConfig(source: NavigateWayout.Source) = screenConfigs[source]

    fun getTrackerConfig(source: NavigateWayout.Source): WayoutTrackerConfig? = trackerConfigs[source]
}
