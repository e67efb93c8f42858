package com.daldadex.ids.components.menusection.extension

import android.view.View
import android.view.ViewGroup

/** Runs [block] with the child at [childIndex], or with null when there is none. */
internal fun ViewGroup.onChild(childIndex: Int, block: (View?) -> Unit) = block(getChildAt(childIndex))

internal fun View.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
