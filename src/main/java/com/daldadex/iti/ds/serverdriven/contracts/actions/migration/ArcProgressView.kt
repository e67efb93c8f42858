/*
 * Draws a gauge from two round-capped arcs that share one bounding rectangle: a grey track of 280
 * degrees starting at 130 degrees, and on top a pink-to-orange gradient arc whose sweep is
 * currentProgress. Callers pass percentages, which the currentProgress setter turns into degrees
 * before it redraws, and updateProgress animates that property by name. onLayout must size the
 * rectangle and the gradient end before the first draw, because that draw creates the lazy
 * gradient paint.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.migration

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

internal class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The rectangle is inset by STROKE_SIZE on every side so the stroke stays inside the view.
     * onLayout fills in right and bottom.
     */
    private var rectF: RectF = RectF(STROKE_SIZE, STROKE_SIZE, ZERO_FLOAT, ZERO_FLOAT)
    private var gradientPositionFinish = ZERO_FLOAT

    private val arcDegrees = ARC_TOTAL_SIZE
    private val startArcAngle = START_ANGLE

    private val arcPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
            color = Color.parseColor(GREY_HEX)
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * This paint is built on the first draw, so the shader keeps the gradientPositionFinish from
     * the layout before it. Later layouts do not rebuild it, and past that x the CLAMP mode keeps
     * the colour orange.
     */
    private val arcPaintCompletion: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = LinearGradient(
                ZERO_FLOAT,
                ZERO_FLOAT,
                gradientPositionFinish,
                ZERO_FLOAT,
                Color.parseColor(PINK_HEX),
                Color.parseColor(ORANGE_HEX),
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rectF.right = width.toFloat() - STROKE_SIZE
        rectF.bottom = height.toFloat() - STROKE_SIZE
        // For a 700 px wide view, the gradient ends at x = 400.
        gradientPositionFinish = width / GRADIENT_COEFFICIENT
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(rectF, startArcAngle, arcDegrees.toFloat(), false, arcPaint)
        canvas.drawArc(
            rectF,
            startArcAngle,
            currentProgress,
            false,
            arcPaintCompletion
        )
    }

    /**
     * The animation starts from the current sweep turned back into a percentage (140 degrees gives
     * 50) and runs to the given percentage over 800 ms.
     */
    internal fun updateProgress(progress: Float) {
        ObjectAnimator
            .ofFloat(this, PROGRESS_PROPERTY_NAME, currentProgress * ONE_HUNDRED / arcDegrees, progress)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    private fun calculateProgress(progress: Float): Float {
        return ((arcDegrees * progress) / ONE_HUNDRED)
    }

    // Receives a percentage and stores it as sweep degrees; the setter must be public for ObjectAnimator
    var currentProgress: Float = 0f
        set(value) {
            // Percent becomes degrees here: 50 becomes 280 * 50 / 100 = 140 degrees of sweep.
            field = calculateProgress(value)
            invalidate()
        }

    private var strokeSize: Float = STROKE_SIZE

    /**
     * This only takes effect before the first onDraw, because both paints read strokeSize once,
     * when they are lazily created.
     */
    internal fun setStrokeSize(size: Float) {
        strokeSize = size
    }

    companion object {
        private const val ANIMATION_DURATION = 800L
        private const val ORANGE_HEX: String = "#FF6200"
        private const val PINK_HEX: String = "#E60073"
        private const val GREY_HEX: String = "#DDE0E3"
        private const val ZERO_FLOAT: Float = 0f
        private const val STROKE_SIZE: Float = 30F
        private const val ARC_TOTAL_SIZE: Int = 280
        private const val START_ANGLE: Float = 130f
        private const val ONE_HUNDRED: Int = 100
        private const val GRADIENT_COEFFICIENT: Float = 1.75f
        private const val PROGRESS_PROPERTY_NAME: String = "currentProgress"
    }
}
