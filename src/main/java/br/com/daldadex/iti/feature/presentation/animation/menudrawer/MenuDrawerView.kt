/*
 * A FrameLayout that clips its content to a rounded rectangle whose corner radius can change at
 * run time.
 */
package br.com.daldadex.iti.feature.presentation.animation.menudrawer

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** The menu's drawer sheet: a panel with rounded corners that the menu animations move and scale. */
class MenuDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var cornerRadius: Float = 0f
        private set

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads cornerRadius each time the outline is requested, so a radius of 0 gives
                // square corners.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // Without this call, the outline keeps the old radius until something else invalidates it.
        invalidateOutline()
    }
}
