package com.daldadex.ids.serverdriven.extensions

import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.view.children

import br.com.zup.beagle.android.view.custom.InternalBeagleFlexView

/**
 * Find view component by identifier.
 * @param idView Identifier of the the view
 * @return [View] if exists or null
 */
fun View.findById(idView: Int): View? {
    // Checks only this view itself, never its descendants.
    return this.takeIf { it.id == idView }
}

/**
 * Find view component by identifier.
 * @param idView Identifier of the the view
 * @return [View] if exists or null
 */
fun Sequence<View>.findById(@IdRes idView: Int): View? = firstOrNull { it.findById(idView) != null }

/**
 * Remove view by identifier
 * @param idView Identifier of the the view
 */
fun ViewGroup.removeViewById(idView: Int) {
    // Only direct children are searched, and only the first one with a matching id is removed.
    children.findById(idView)?.also { removeView(it) }
}

/**
 * Returns the dimension for a given resource id.
 * @param dimension A resources id for a resource of type Dimension.
 * @return The float value of the dimension.
 */
fun View.getDimension(@DimenRes dimension: Int): Float {
    return resources.getDimension(dimension)
}

internal fun ViewGroup.setHeightAutoAndDirtyAllViews() {
    for (child in children) {
        if (child is InternalBeagleFlexView) {
            child.setHeightAutoAndDirtyAllViews()
            // Stops after the first InternalBeagleFlexView child, so later flex children are left
            // untouched.
            break
        }
    }
}
