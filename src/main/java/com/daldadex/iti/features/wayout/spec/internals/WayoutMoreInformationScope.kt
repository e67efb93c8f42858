/*
 * Default helpers that put a more-information screen or tracker into fresh copies of the way-out
 * configs. The copy keeps every other field of the config it was given.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.MoreInformationConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.MoreInformationScreen
import com.daldadex.iti.features.wayout.spec.track.MoreInformationTracker

public interface WayoutMoreInformationScope {
    /**
     * The screen builds its config against the supplied Context, and the result is wrapped in
     * MoreInformationConfig before it replaces that field.
     */
    public fun applyMoreInformationScreen(
        receiver: Context,
        wayoutConfig: WayoutConfig,
        screen: MoreInformationScreen
    ): WayoutConfig =
        wayoutConfig.copy(
            moreInformationConfig = MoreInformationConfig(
                config = with(screen) { receiver.buildConfig() }
            )
        )

    /**
     * Returns a copy whose moreInformationTracker is the given tracker. Any earlier value is
     * dropped.
     */
    public fun applyMoreInformationTracker(
        wayoutTrackerConfig: WayoutTrackerConfig,
        tracker: MoreInformationTracker
    ): WayoutTrackerConfig = wayoutTrackerConfig.copy(
        moreInformationTracker = tracker
    )
}
