package com.daldadex.ids.serverdriven.common.model

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.annotation.AttrRes
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.common.factory.GradientShaderFactory
import com.daldadex.ids.serverdriven.extensions.getColor

/**
 * A color a screen paints with: one color ([Type.SOLID]) or a linear gradient from [firstColor] to
 * [secondColor] ([Type.GRADIENT]), laid along [direction], with its stops at [firstLocation] and
 * [secondLocation] (0 and 1 when absent).
 */
data class IDSColorData(
    val type: Type = Type.SOLID,
    val firstColor: IDSColorOptions,
    val secondColor: IDSColorOptions? = null,
    val direction: Direction? = null,
    val firstLocation: Float? = null,
    val secondLocation: Float? = null,
) {
    enum class Type { SOLID, GRADIENT }

    /** Angle of the gradient: 0 runs left to right, 90 bottom to top, and so on counter-clockwise. */
    enum class Direction {
        DIRECTION_0_DEGREES,
        DIRECTION_45_DEGREES,
        DIRECTION_90_DEGREES,
        DIRECTION_135_DEGREES,
        DIRECTION_180_DEGREES,
        DIRECTION_225_DEGREES,
        DIRECTION_270_DEGREES,
        DIRECTION_315_DEGREES,
    }

    /**
     * The drawable for this color. A color that cannot be read (an unknown token, a malformed hex)
     * falls back to the theme color [defaultColorAttr]; a gradient without a second color is drawn
     * solid.
     */
    fun getDrawable(rootView: RootView, @AttrRes defaultColorAttr: Int): Drawable {
        val default = rootView.getContext().theme.obtainStyledAttributes(intArrayOf(defaultColorAttr)).run {
            getColor(0, 0).also { recycle() }
        }
        val first = firstColor.getColor(rootView, default)
        val second = secondColor?.getColor(rootView, default)
        if (type == Type.SOLID || second == null) return ColorDrawable(first)
        return PaintDrawable().apply {
            shape = RectShape()
            shaderFactory = GradientShaderFactory(
                intArrayOf(first, second),
                direction ?: Direction.DIRECTION_0_DEGREES,
                floatArrayOf(firstLocation ?: 0f, secondLocation ?: 1f),
            )
        }
    }
}
