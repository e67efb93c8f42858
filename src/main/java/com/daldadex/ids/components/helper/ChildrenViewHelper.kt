package com.daldadex.ids.components.helper

import android.view.View

/**
 * A generic, typesafe helper class to manage a collection of child [View]s.
 *
 * @param T The specific type of [View] being managed, which must extend [View].
 */
internal class ChildrenViewHelper<T : View> : IChildrenViewHelper<T> {
    private val views: MutableList<T> = mutableListOf()

    /**
     * Adds a child [View] to the internal list.
     *
     * @param view The view to add.
     */
    fun addChild(view: T) {
        views.add(view)
    }

    /**
     * Returns the complete list of managed views.
     */
    fun getViews(): List<T> {
        // Returns the live backing list, not a copy, so later addChild calls also show up in a
        // list returned earlier.
        return views
    }

    /**
     * Retrieves the ID of the view preceding the one at the given index.
     *
     * @param index The index of the current view.
     * @return The ID of the view at `index - 1`, or `null` if there is no such view.
     */
    fun getPreviousViewId(index: Int): Int? {
        // Index 0 gives null through getOrNull(-1), so the first view has no predecessor.
        return views.getOrNull(index - 1)?.id
    }

    /**
     * Returns the view at a specific index.
     *
     * @param index The index of the view to retrieve.
     * @return The view at the specified index, or `null` if the index is out of bounds.
     */
    fun getViewAt(index: Int): T? {
        return views.getOrNull(index)
    }
}
