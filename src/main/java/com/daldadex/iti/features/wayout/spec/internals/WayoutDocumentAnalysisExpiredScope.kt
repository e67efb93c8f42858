/*
 * Default helpers that fold a document-analysis-expired screen or tracker into the immutable
 * config objects. Each one returns a new copy and leaves the config it was given unchanged.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.DocumentAnalysisExpiredConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.DocumentAnalysisExpiredScreen
import com.daldadex.iti.features.wayout.spec.track.DocumentAnalysisExpiredTracker

public interface WayoutDocumentAnalysisExpiredScope {
    /**
     * Builds the screen's config with the given Context as receiver, wraps it in
     * DocumentAnalysisExpiredConfig and replaces only that field in the copy.
     */
    public fun applyDocumentAnalysisExpiredScreen(
        receiver: Context,
        wayoutConfig: WayoutConfig,
        screen: DocumentAnalysisExpiredScreen
    ): WayoutConfig =
        wayoutConfig.copy(
            documentAnalysisExpiredConfig = DocumentAnalysisExpiredConfig(
                config = with(screen) { receiver.buildConfig() }
            )
        )

    /**
     * Stores the tracker as given, overwriting any tracker already held in that field.
     */
    public fun applyDocumentAnalysisExpiredTracker(
        wayoutTrackerConfig: WayoutTrackerConfig,
        tracker: DocumentAnalysisExpiredTracker
    ): WayoutTrackerConfig = wayoutTrackerConfig.copy(
        documentAnalysisExpiredTracker = tracker
    )
}
