/*
 * Horizontal progress bar whose style resource is applied at construction by ProgressBar itself.
 * The style can be changed later through idsStyle, which reads only the style's progress drawable.
 */
package com.daldadex.ids.components.ids_progress_bar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import com.daldadex.ids.components.R

/** The IDS horizontal progress bar; its style gives the track and the progress drawables. */
class IdsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes style: Int = R.style.Ids_ProgressBar_Default,
) : ProgressBar(context, attrs, 0, style) {

    /**
     * Starts as the constructor's style, so idsStyle reports it even before it is ever set.
     */
    private var styleRes: Int = style

    var idsStyle: Int
        get() = styleRes
        set(value) {
            styleRes = value
            // Zero is stored but applies nothing, so the current drawable stays.
            if (value == 0) return
            context.obtainStyledAttributes(value, intArrayOf(android.R.attr.progressDrawable)).apply {
                // A style without a progress drawable leaves the current drawable in place.
                getDrawable(0)?.let { progressDrawable = it }
                recycle()
            }
        }
}
