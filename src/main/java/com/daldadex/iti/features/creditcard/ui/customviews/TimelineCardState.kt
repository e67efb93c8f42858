package com.daldadex.iti.features.creditcard.ui.customviews

/** What the home's timeline card shows: its postings, a spinner, an error with retry or nothing yet. */
enum class TimelineCardState {
    Empty,
    Error,
    Loading,
    Success
}
