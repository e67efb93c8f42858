/*
 * Four scroll directions plus ANY; findByName throws IllegalArgumentException on unmatched names.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

enum class ScrollReference {
    UP, DOWN, LEFT, RIGHT, ANY;

    companion object {
        fun findByName(name: String) = valueOf(name)
    }
}
