package com.elrerix.pagedtimeline.data

/** What the timeline's footer shows: nothing more to load, the next page loading, or a retry. */
enum class TimelineState {
    DONE,
    LOADING,
    ERROR
}
