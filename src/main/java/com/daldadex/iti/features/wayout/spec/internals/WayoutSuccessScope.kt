/*
 * Default helpers that place a success screen or tracker into new copies of the way-out configs.
 * All other fields are carried over.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.SuccessConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker

public interface WayoutSuccessScope {
    /**
     * Builds the screen's config with receiver as the Context and wraps it in SuccessConfig. This
     * replaces any success config that was set before.
     */
    public fun applySuccessScreen(
        receiver: Context,
        wayoutConfig: WayoutConfig,
        screen: SuccessScreen
    ): WayoutConfig =
        wayoutConfig.copy(
            successConfig = SuccessConfig(
                config = with(screen) { receiver.buildConfig() }
            )
        )

    /**
     * Returns a copy in which only successTracker is set to the given tracker.
     */
    public fun applySuccessTracker(
        wayoutTrackerConfig: WayoutTrackerConfig,
        tracker: SuccessTracker
    ): WayoutTrackerConfig = wayoutTrackerConfig.copy(
        successTracker = tracker
    )
}
