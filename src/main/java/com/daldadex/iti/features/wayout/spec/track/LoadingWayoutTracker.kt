package com.daldadex.iti.features.wayout.spec.track

/** The feature's own tracking of the loading screen. */
interface LoadingWayoutTracker {
    fun trackScreenOpen(): WayoutTrack
}
