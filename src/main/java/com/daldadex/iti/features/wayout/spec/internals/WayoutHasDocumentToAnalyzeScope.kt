/*
 * Default helpers that turn a has-document-to-analyze screen or tracker into new copies of the
 * config objects. The other fields of the copy keep their values.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.HasDocumentToAnalyzeConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker

public interface WayoutHasDocumentToAnalyzeScope {
    /**
     * Runs the screen's buildConfig with receiver as the Context and stores the result wrapped in
     * HasDocumentToAnalyzeConfig, so a second call replaces the first.
     */
    public fun applyHasDocumentToAnalyzeScreen(
        receiver: Context,
        wayoutConfig: WayoutConfig,
        screen: HasDocumentToAnalyzeScreen
    ): WayoutConfig =
        wayoutConfig.copy(
            hasDocumentToAnalyzeConfig = HasDocumentToAnalyzeConfig(
                config = with(screen) { receiver.buildConfig() }
            )
        )

    /**
     * Puts the tracker into its own field of a new WayoutTrackerConfig. All other trackers are
     * copied over unchanged.
     */
    public fun applyHasDocumentToAnalyzeTracker(
        wayoutTrackerConfig: WayoutTrackerConfig,
        tracker: HasDocumentToAnalyzeTracker
    ): WayoutTrackerConfig = wayoutTrackerConfig.copy(
        hasDocumentToAnalyzeTracker = tracker
    )
}
