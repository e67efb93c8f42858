package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

/**
 * Which edge of the scroll view a section crossed: TOP or BOTTOM for vertical scrolls, START or
 * END for horizontal ones. NONE before any section was crossed.
 */
enum class SectionReference {
    NONE, TOP, BOTTOM, START, END;

    companion object {
        /** Case-sensitive, like valueOf: throws IllegalArgumentException for an unknown name. */
        fun findByName(name: String) = valueOf(name)
    }
}
