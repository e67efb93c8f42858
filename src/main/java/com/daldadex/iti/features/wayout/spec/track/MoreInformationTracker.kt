package com.daldadex.iti.features.wayout.spec.track

/** The feature's own tracking of the more-information screen. */
interface MoreInformationTracker {
    fun trackScreenOpen(withState: Boolean): WayoutTrack
    fun trackButtonClick(): WayoutTrack
    fun trackCloseButtonClick(): WayoutTrack
}
