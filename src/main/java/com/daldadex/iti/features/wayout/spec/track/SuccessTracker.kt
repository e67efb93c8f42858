package com.daldadex.iti.features.wayout.spec.track

/** The feature's own tracking of the success screen. */
interface SuccessTracker {
    fun trackScreenOpen(): WayoutTrack
    fun trackButtonClick(): WayoutTrack
    fun trackCloseButtonClick(): WayoutTrack
}
