package com.daldadex.iti.features.wayout.spec.track

/** The feature's own tracking of the document-analysis-expired screen. */
interface DocumentAnalysisExpiredTracker {
    fun trackScreenOpen(withState: Boolean): WayoutTrack
    fun trackButtonClick(): WayoutTrack
    fun trackCloseButtonClick(): WayoutTrack
}
