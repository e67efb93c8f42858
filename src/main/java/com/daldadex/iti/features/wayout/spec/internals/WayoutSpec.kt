/*
 * Declares the public builder calls for the has-document-to-analyze and success screens. Both
 * parameters default to null, so a caller may pass only a screen or only a tracker.
 */
package com.daldadex.iti.features.wayout.spec.internals

import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker

public interface WayoutSpec {
    public fun hasDocumentToAnalyzeScreen(
        screen: HasDocumentToAnalyzeScreen? = null,
        tracker: HasDocumentToAnalyzeTracker? = null
    )

    public fun successScreen(
        screen: SuccessScreen? = null,
        tracker: SuccessTracker? = null,
    )
}
