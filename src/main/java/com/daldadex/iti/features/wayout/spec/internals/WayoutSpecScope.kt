/*
 * Collects a WayoutConfig and a WayoutTrackerConfig for the way-out flow. Each setter takes an
 * optional screen and tracker, passes each non-null one to the matching apply helper from the
 * mixed-in scope interfaces, and replaces the held value with the returned copy. All state sits in
 * the two properties, which start from their defaults and can be reassigned only inside this
 * class. Calls take effect in order, so a later call for the same screen overwrites the earlier
 * value while other screens keep theirs.
 */
package com.daldadex.iti.features.wayout.spec.internals

import android.content.Context
import com.daldadex.iti.features.wayout.spec.model.WayoutConfig
import com.daldadex.iti.features.wayout.spec.model.WayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.screens.DocumentAnalysisExpiredScreen
import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen
import com.daldadex.iti.features.wayout.spec.screens.LoadingWayoutScreen
import com.daldadex.iti.features.wayout.spec.screens.MoreInformationScreen
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen
import com.daldadex.iti.features.wayout.spec.track.DocumentAnalysisExpiredTracker
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker
import com.daldadex.iti.features.wayout.spec.track.MoreInformationTracker
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker

public class WayoutSpecScope(private val context: Context) :
    WayoutSpec,
    WayoutHasDocumentToAnalyzeScope,
    WayoutDocumentAnalysisExpiredScope,
    WayoutMoreInformationScope,
    WayoutLoadingScope,
    WayoutSuccessScope {
    /**
     * Starts from the WayoutConfig defaults and changes only by reassignment to the copies
     * returned from the apply helpers.
     */
    public var config: WayoutConfig = WayoutConfig()
        private set

    /**
     * The tracker counterpart of config. It is updated on its own, so a screen and its tracker can
     * be set in separate calls.
     */
    public var trackerConfig: WayoutTrackerConfig = WayoutTrackerConfig()
        private set

    override fun hasDocumentToAnalyzeScreen(
        screen: HasDocumentToAnalyzeScreen?,
        tracker: HasDocumentToAnalyzeTracker?
    ) {
        // A null argument is skipped and keeps the previous value, so
        // hasDocumentToAnalyzeScreen(tracker = t) changes only trackerConfig.
        screen?.let { config = applyHasDocumentToAnalyzeScreen(context, config, it) }
        tracker?.let { trackerConfig = applyHasDocumentToAnalyzeTracker(trackerConfig, it) }
    }

    override fun successScreen(
        screen: SuccessScreen?,
        tracker: SuccessTracker?
    ) {
        screen?.let { config = applySuccessScreen(context, config, it) }
        tracker?.let { trackerConfig = applySuccessTracker(trackerConfig, it) }
    }

    /**
     * Unlike the two WayoutSpec methods, this method and the next two have no defaults, so callers
     * must pass both arguments, null where a part should stay as it is.
     */
    public fun showLoadingWayout(screen: LoadingWayoutScreen?, tracker: LoadingWayoutTracker?) {
        screen?.let { config = applyLoadingWayoutScreen(context, config, it) }
        tracker?.let { trackerConfig = applyLoadingWayoutTracker(trackerConfig, it) }
    }

    public fun showDocumentAnalysisExpired(
        screen: DocumentAnalysisExpiredScreen?,
        tracker: DocumentAnalysisExpiredTracker?
    ) {
        // Uses the stored context when building the screen config.
        screen?.let { config = applyDocumentAnalysisExpiredScreen(context, config, it) }
        tracker?.let { trackerConfig = applyDocumentAnalysisExpiredTracker(trackerConfig, it) }
    }

    public fun showMoreInformation(screen: MoreInformationScreen?, tracker: MoreInformationTracker?) {
        // Each part is handled on its own: a non-null screen with a null tracker updates config
        // only.
        screen?.let { config = applyMoreInformationScreen(context, config, it) }
        tracker?.let { trackerConfig = applyMoreInformationTracker(trackerConfig, it) }
    }
}
