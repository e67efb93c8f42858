/*
 * Mutable scroll-tracking state: lists of section indices, an Int-to-Int map, and first and last
 * visible section indices, both starting at zero.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

/**
 * copy() shares these mutable collections rather than cloning them.
 */
data class EventsHelper(
    val visibleSections: MutableList<Int> = mutableListOf(),
    val sectionsForVisibilityEvent: MutableList<Int> = mutableListOf(),
    val sectionsForPartialVisibilityEvent: MutableMap<Int, Int> = mutableMapOf(),
    val sectionsForHiddenEvent: MutableList<Int> = mutableListOf(),
    var firstVisibleSection: Int = 0,
    var lastVisibleSection: Int = 0
)
