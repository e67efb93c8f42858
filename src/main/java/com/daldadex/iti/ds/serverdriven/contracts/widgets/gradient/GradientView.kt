/*
 * Linear layout container whose only added behaviour is painting a rounded two-colour linear
 * gradient as its background when setComponent is called; callers add child views separately.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.gradient

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.LinearLayoutCompat

internal class GradientView(context: Context) : LinearLayoutCompat(context) {

    private companion object {
        private const val DEFAULT_CORNER = 20f
    }

    fun setComponent(
        initialColor: Int,
        finalColor: Int,
        gradientOrientation: GradientDrawable.Orientation? = null,
        cornerRadius: Float? = null
    ) {
        val orientation = gradientOrientation ?: GradientDrawable.Orientation.TL_BR
        // The final colour is listed twice, so GradientDrawable spreads three stops evenly: the
        // blend reaches finalColor halfway and stays solid for the second half.
        val colors = intArrayOf(initialColor, finalColor, finalColor)
        val gradientDrawable = GradientDrawable(orientation, colors)
        gradientDrawable.cornerRadius = cornerRadius ?: DEFAULT_CORNER

        background = gradientDrawable
    }
}
