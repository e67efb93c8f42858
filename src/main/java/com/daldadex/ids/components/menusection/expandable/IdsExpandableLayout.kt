package com.daldadex.ids.components.menusection.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The rows of a menu section that show only while the section is expanded. */
class IdsExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var isExpanded: Boolean = false
        private set

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        visibility = GONE
    }

    fun expand() = setExpanded(true)

    fun collapse() = setExpanded(false)

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        visibility = if (expanded) VISIBLE else GONE
    }

    /** Runs [block] with the row at [index], or with null when there is none. */
    fun onChildAt(index: Int, block: (View?) -> Unit) = block(getChildAt(index))
}
