/*
 * Uses a two-colour, left-to-right GradientDrawable as the view's background, so it fills the
 * bounds the style and layout give. Setting the type changes the drawable's gradient kind and
 * redraws.
 */
package com.daldadex.ids.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A loading placeholder: a gradient block in the placeholder colours, of the shape its style gives.
 */
class IdsLoadingShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.Ids_LoadingShimmer_Default,
) : View(context, attrs, 0, defStyle) {

    /**
     * Each entry carries the GradientDrawable constant that the type setter passes to
     * gradientType.
     */
    enum class GradientDrawableType(val value: Int) {
        LINEAR(GradientDrawable.LINEAR_GRADIENT),
        RADIAL(GradientDrawable.RADIAL_GRADIENT),
        SWEEP(GradientDrawable.SWEEP_GRADIENT),
    }

    /**
     * Both colours are resolved once, when the view is built.
     */
    private val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            ContextCompat.getColor(context, R.color.ids_loading_shimmer_start),
            ContextCompat.getColor(context, R.color.ids_loading_shimmer_end),
        ),
    )

    /**
     * LINEAR is also GradientDrawable's own default, so the setter does not need to run at
     * construction.
     */
    var type: GradientDrawableType = GradientDrawableType.LINEAR
        set(value) {
            field = value
            gradient.gradientType = value.value
            invalidate()
        }

    init {
        background = gradient
        // YES makes accessibility services visit the placeholder even though it has no text.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
