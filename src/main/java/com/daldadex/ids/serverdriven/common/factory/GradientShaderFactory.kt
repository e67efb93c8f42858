/*
 * Produces linear-gradient shaders for a ShapeDrawable. Each resize maps the configured direction
 * to start and end points within the current width and height. It then builds a LinearGradient
 * from the given colors and stops, and the end colors are held beyond the ends.
 */
package com.daldadex.ids.serverdriven.common.factory

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import com.daldadex.ids.serverdriven.common.model.IDSColorData
import com.daldadex.ids.serverdriven.common.model.IDSColorData.Direction.*

internal class GradientShaderFactory(
    private val colors: IntArray,
    private val gradientDirection: IDSColorData.Direction,
    private val positions: FloatArray
) : ShapeDrawable.ShaderFactory() {
    // The coordinates are recomputed from each new size. colors and positions must have equal
    // lengths, or LinearGradient rejects them.
    override fun resize(width: Int, height: Int): Shader {
        val coordinates = AngleCoordinates.fromDirection(gradientDirection, width.toFloat(), height.toFloat())

        return LinearGradient(
            coordinates.x0, coordinates.y0, coordinates.x1, coordinates.y1, colors, positions, Shader.TileMode.CLAMP
        )
    }

    internal data class AngleCoordinates(
        val x0: Float,
        val y0: Float,
        val x1: Float,
        val y1: Float
    ) {
        companion object {
            /**
             * The gradient runs from (x0, y0) to (x1, y1), and the angle turns counterclockwise
             * starting from left-to-right. Screen y grows downward, so 90 degrees runs from bottom
             * to top. For example, with width 100 and height 50, 45 degrees goes from (0, 50) to
             * (100, 0).
             */
            fun fromDirection(
                direction: IDSColorData.Direction,
                width: Float,
                height: Float
            ): AngleCoordinates = when (direction) {
                DIRECTION_0_DEGREES -> AngleCoordinates(0.0f, 0f, width, 0f)
                DIRECTION_45_DEGREES -> AngleCoordinates(0.0f, height, width, 0f)
                DIRECTION_90_DEGREES -> AngleCoordinates(0f, height, 0f, 0f)
                DIRECTION_135_DEGREES -> AngleCoordinates(width, height, 0f, 0f)
                DIRECTION_180_DEGREES -> AngleCoordinates(width, 0f, 0f, 0f)
                DIRECTION_225_DEGREES -> AngleCoordinates(width, 0f, 0f, height)
                DIRECTION_270_DEGREES -> AngleCoordinates(0.0f, 0f, 0f, height)
                DIRECTION_315_DEGREES -> AngleCoordinates(0.0f, 0f, width, height)
            }
        }
    }
}
