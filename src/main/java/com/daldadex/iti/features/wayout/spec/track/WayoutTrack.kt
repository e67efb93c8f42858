package com.daldadex.iti.features.wayout.spec.track

/** What a way-out tracker call gives back once its feature's own tracking has run. */
object WayoutTrack

/** Runs the feature's tracking [action] now and reports it as done. */
fun fromAction(action: () -> Unit): WayoutTrack {
    action()
    return WayoutTrack
}
