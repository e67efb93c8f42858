package com.daldadex.ids.components.navigationHeader.avatarGroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds, in a layout file, the avatar views of a navigation header; the header moves them into its
 * title.
 */
class IdsHeaderAvatarGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Detaches the avatars from this group and returns them in order. */
    fun getAvatarList(): List<View> = (0 until childCount).map { getChildAt(it) }.also { removeAllViews() }
}
