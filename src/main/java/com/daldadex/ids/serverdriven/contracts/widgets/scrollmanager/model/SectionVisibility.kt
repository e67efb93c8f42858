/*
 * Three section visibility states; findByName throws IllegalArgumentException unless a name
 * matches exactly.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

enum class SectionVisibility {
    VISIBLE, PARTIAL_VISIBLE, NOT_VISIBLE;

    companion object {
        fun findByName(name: String) = valueOf(name)
    }
}
