/*
 * Wraps a dot indicator in a frame as its only child. It passes length, selected index, the
 * page-change listener, content descriptions and style on to the dots. Padding stays on the frame
 * itself. Once the dots exist, a content description set on this view goes to the dots instead of
 * the frame.
 */
package com.daldadex.ids.components.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.listener.OnPageChangeListener

/** The page indicator of the fixed page indicator: dots with previous and next buttons. */
class IdsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initialisers run after the base constructor, which is why setContentDescription
     * below can still see this field as null.
     */
    private val dots = IdsDotIndicator(context).also { addView(it) }

    init {
        contentDescription?.let { dots.setIndicatorContentDescription(it) }
    }

    fun setLength(value: Int) {
        dots.length = value
    }

    fun setSelectedIndex(value: Int) {
        dots.selectedIndex = value
    }

    fun getSelectedIndex(): Int = dots.selectedIndex

    fun getLength(): Int = dots.length

    fun setOnPageChangeListener(listener: OnPageChangeListener<View>) {
        dots.onPageChangeListener = listener
    }

    fun setPreviousContentDescription(value: String) = dots.setPreviousContentDescription(value)

    fun setNextContentDescription(value: String) = dots.setNextContentDescription(value)

    override fun setContentDescription(contentDescription: CharSequence?) {
        // Called by the base constructor before the dots exist; kept and applied once they do.
        @Suppress("SENSELESS_COMPARISON")
        if (dots == null) super.setContentDescription(contentDescription) else dots.setIndicatorContentDescription(contentDescription)
    }

    /**
     * Sets the same padding on all four sides of this frame, not of the dots.
     */
    fun setPadding(value: Int) = setPadding(value, value, value, value)

    fun setIdsStyle(@StyleRes style: Int) {
        // Zero means no style and is ignored.
        if (style != 0) dots.setIdsStyle(style)
    }
}
