package com.daldadex.ids.components.homeHeader.iconGroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daldadex.ids.components.IdsIconButton

/**
 * Holds, in a layout file, the icon buttons of a home header; the header moves them into its icon
 * group.
 */
class IdsHomeHeaderIconGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Detaches the icon buttons from this group and returns them in order. */
    val iconButtons: List<IdsIconButton>
        get() = (0 until childCount).mapNotNull { getChildAt(it) as? IdsIconButton }.also { removeAllViews() }
}
