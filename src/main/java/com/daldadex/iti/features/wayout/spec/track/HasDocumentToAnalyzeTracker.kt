package com.daldadex.iti.features.wayout.spec.track

/** The feature's own tracking of the document-to-analyze screen. */
interface HasDocumentToAnalyzeTracker {
    fun trackScreenOpen(withState: Boolean): WayoutTrack
    fun trackButtonClick(): WayoutTrack
    fun trackCloseButtonClick(): WayoutTrack
}
