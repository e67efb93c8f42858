/*
 * Default helpers that copy a config with the loading way-out screen or tracker set. Each call
 * returns a new object.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.LoadingWayoutScreen
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker

public interface WayoutLoadingScope {
    /**
     * Unlike the other screens, the built config is stored directly in loadingWayoutScreenConfig,
     * with no wrapper type around it.
     */
    public fun applyLoadingWayoutScreen(
        receiver: Context,
        wayoutConfig: WayoutConfig,
        screen: LoadingWayoutScreen
    ): WayoutConfig =
        wayoutConfig.copy(
            loadingWayoutScreenConfig = with(screen) { receiver.buildConfig() }
        )

    /**
     * Overwrites only loadingWayoutTracker in the returned copy.
     */
    public fun applyLoadingWayoutTracker(
        wayoutTrackerConfig: WayoutTrackerConfig,
        tracker: LoadingWayoutTracker
    ): WayoutTrackerConfig = wayoutTrackerConfig.copy(
        loadingWayoutTracker = tracker
    )
}
