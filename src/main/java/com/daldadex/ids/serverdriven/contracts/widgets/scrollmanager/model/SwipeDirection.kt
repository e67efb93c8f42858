/*
 * Two swipe directions; findByName throws IllegalArgumentException unless a name matches exactly.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

enum class SwipeDirection {
    UP, DOWN;

    companion object {
        fun findByName(name: String) = valueOf(name)
    }
}
