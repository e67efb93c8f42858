package com.daldadex.ids.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.daldadex.ids.components.extension.setVisible

/**
 * The IDS medium banner: a spot image followed by the content its layout places inside it
 * (title, description …). While loading, a loading circle stands in for the content; disabled,
 * the banner is dimmed and takes no clicks.
 */
class IdsMediumBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IMediumBanner {

    private val spotImage = ImageView(context).apply {
        visibility = GONE
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    private val loadingCircle = IdsLoadingCircle(context).apply { visibility = GONE }

    var isLoading: Boolean = false
        set(value) {
            field = value
            children.forEach { child ->
                when (child) {
                    loadingCircle -> child.setVisible(value)
                    spotImage -> child.setVisible(!value && spotImage.drawable != null)
                    else -> child.setVisible(!value)
                }
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(spotImage)
        addView(loadingCircle)
    }

    /** Children from the layout go between the spot image and the loading circle. */
    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        val end = if (loadingCircle.parent == this) indexOfChild(loadingCircle) else childCount
        super.addView(child, if (index < 0 || index > end) end else index, params)
    }

    fun setSpotImage(drawable: Drawable?) {
        spotImage.setImageDrawable(drawable)
        spotImage.setVisible(drawable != null && !isLoading)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
