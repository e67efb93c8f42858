/*
 * Bundles up to five optional trackers, one per wayout tracker type, each defaulting to null so
 * callers can supply only the ones they need. Unlike WayoutConfig it is not Parcelable, so it
 * cannot travel in a Parcel as written.
 */
package com.daldadex.iti.features.wayout.spec.model

import com.daldadex.iti.features.wayout.spec.track.DocumentAnalysisExpiredTracker
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker
import com.daldadex.iti.features.wayout.spec.track.MoreInformationTracker
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker

data class WayoutTrackerConfig(
    val hasDocumentToAnalyzeTracker: HasDocumentToAnalyzeTracker? = null,
    val documentAnalysisExpiredTracker: DocumentAnalysisExpiredTracker? = null,
    val moreInformationTracker: MoreInformationTracker? = null,
    val loadingWayoutTracker: LoadingWayoutTracker? = null,
    val successTracker: SuccessTracker? = null
)
