/*
 * Lays out one row of menu buttons horizontally, and gives every child added to it an equal share
 * of the row's width.
 */
package com.daldadex.ids.components.menusection.menugrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes

/** One row of a menu section: its menu buttons share the width equally. */
class IdsSectionMenuGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The passed params are dropped. Width 0 with weight 1 splits the width evenly, so three
        // buttons each get a third. The other addView overloads also end here.
        super.addView(child, index, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
