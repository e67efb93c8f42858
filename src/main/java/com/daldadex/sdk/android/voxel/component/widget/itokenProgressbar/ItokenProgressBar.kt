/*
 * Draws a square progress ring whose stroke is a SweepGradient with hard stops, so the main colour
 * and the background colour meet at the current percent. Round caps are drawn at the ring's start
 * and at its leading edge. Percent comes either straight from setPercent or from an ObjectAnimator
 * that drives the "progress" property from 0 to Int.MAX_VALUE, which setProgress turns into a
 * fraction from 0 to 1. initPaints builds the colour and stop arrays once, and drawProgress and
 * setMainColor then change them in place. onMeasure computes arcBounds, which places the caps.
 */
package com.daldadex.sdk.android.voxel.component.widget.itokenProgressbar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.daldadex.sdk.android.voxel.component.itauItoken.R

import kotlin.math.max

class ItokenProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fraction of the ring that is filled: drawProgress treats values in (0,1) as partial, exactly
     * 1 as full, and anything else, including the initial -1, as empty.
     */
    private var percent = 0f
    /**
     * End value of the animation; because it is Int.MAX_VALUE, setProgress maps the animated int
     * straight onto 0..1.
     */
    private var maxProgress = Int.MAX_VALUE
    private var mainColor = 0
    private var backgroundColor = 0
    private var duration: Long = 0
    private var interpolator: Interpolator? = null
    private lateinit var strokePaint: Paint
    private var circlePaint: Paint? = null
    private var fillPaint: Paint? = null
    /**
     * Four colours paired with gradientStops [0, p, p, 1]: main up to p and background after it,
     * with a sharp edge because both middle stops equal p.
     */
    private var progressColors: IntArray? = null
    private var fullColors: IntArray? = null
    private var backgroundColors: IntArray? = null
    private var gradientStops: FloatArray? = null
    private var gradientPositions: FloatArray? = null
    private var firstDraw = true
    private var progress = 0

    private var smoothHandler: SmoothHandler? = null

    /**
     * Square with sides of strokeWidth, centred horizontally at the top of the view; rotating the
     * canvas moves it along the ring to place the round caps.
     */
    private val arcBounds = RectF()
    private var strokeWidth = 18.0f
    private var animator: ObjectAnimator? = null


    private val animatorListener = OnAnimatorListener()
    private var animationFinishListener: OnAnimationFinish? = null

    /**
     * Only replaces the field, so the paints and index 0 of the arrays keep their old colour;
     * progressColors[1] picks up the new one on the next draw.
     */
    fun setMainDefaultColor(mainDefaultColor: Int) {
        this.mainColor = mainDefaultColor
    }

    interface OnAnimationFinish {
        fun onFinishCallback()
    }

    init {
        initialize()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // Example: progress Int.MAX_VALUE / 2 gives a percent of about 0.5.
        setPercent(1f * progress / Int.MAX_VALUE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Uses the smaller dimension so the view is square and the ring fits in both directions.
        val size = if (width > height) height else width
        setMeasuredDimension(size, size)
        arcBounds.left = measuredWidth / 2.0f - strokeWidth / 2.0f
        arcBounds.top = 0f
        arcBounds.right = measuredWidth / 2.0f + strokeWidth / 2.0f
        arcBounds.bottom = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = canvas.save()
        val centerX = measuredWidth / 2
        val centerY = measuredHeight / 2
        // Inset by half the stroke so the whole stroke stays inside the view.
        val radius = measuredWidth / 2 - strokeWidth / 2
        // Any percent set before the first frame is replaced by 0 for that frame.
        if (firstDraw) {
            percent = 0f
            firstDraw = false
        }
        drawProgress(canvas, centerX, centerY, radius, state)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        smoothHandler = null
    }

    private fun drawProgress(canvas: Canvas, cx: Int, cy: Int, radius: Float, state: Int) {
        if (percent > 0) {
            // Left half-disc of arcBounds (90° to 270°), drawn as the rounded start cap at the top
            // of the ring.
            canvas.drawArc(arcBounds, 90f, 180f, true, circlePaint!!)
        }
        canvas.save()
        // SweepGradient starts at 3 o'clock; rotating by -90° makes the fill start at 12 o'clock.
        canvas.rotate(-90f, cx.toFloat(), cy.toFloat())
        val progressColors: IntArray?
        val progressStops: FloatArray?
        if (percent < 1 && percent > 0) {
            progressColors = this.progressColors
            // Index 1 follows mainColor on every frame, and putting stops 1 and 2 both at percent
            // makes the colour change abruptly; for percent 0.25 the stops are [0, 0.25, 0.25, 1],
            // so the first quarter turn is the main colour.
            progressColors?.set(1, mainColor)
            progressStops = gradientStops
            progressStops?.set(1, percent)
            progressStops?.set(2, percent)
        } else if (percent == 1.0f) {
            progressColors = this.fullColors
            progressStops = this.gradientPositions
        } else {
            progressColors = this.backgroundColors
            progressStops = this.gradientPositions
        }
        val gradient = SweepGradient(
            measuredWidth / 2.0f,
            measuredHeight / 2.0f,
            progressColors!!,
            progressStops
        )
        strokePaint.shader = gradient
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, strokePaint)
        canvas.restore()
        if (percent > 0 && percent < 1) {
            val r = 0.0015f
            // Turns the cap just behind the edge of the fill so it overlaps the ring: percent 0.5
            // rotates by 0.4985 × 360 ≈ 179.5°, then a full disc is drawn in arcBounds.
            canvas.rotate((percent - r) * 360, cx.toFloat(), cy.toFloat())
            canvas.drawArc(arcBounds, 0f, 360f, true, fillPaint!!)
        }
        canvas.restoreToCount(state)
    }

    fun setPercent(percent: Float) {
        // Only the clamped value reaches smoothHandler, if one is set; the stored percent is the
        // raw argument, and a redraw is requested only when that changes.
        val validPercent = max(0.0f, kotlin.math.min(1.0f, percent))
        smoothHandler?.setTargetValue(validPercent)
        if (this.percent != percent) {
            this.percent = percent
            invalidate()
        }
    }

    /**
     * Takes effect on the next startProgressAnimation and returns this for chaining.
     */
    fun setDuration(duration: Long) = apply {
        this.duration = duration
    }

    fun setInterpolator(interpolator: Interpolator) = apply {
        this.interpolator = interpolator
    }

    fun setOnAnimationFinish(onAnimationFinish: OnAnimationFinish) = apply {
        this.animationFinishListener = onAnimationFinish
    }

    fun startProgressAnimation(percent: Float) {
        // Listeners are removed before cancel, so the old animator's cancel does not reset the
        // layer type that the new run is about to set.
        if (animator != null) {
            animator!!.removeAllListeners()
            animator!!.cancel()
        }
        // Uses a hardware layer while animating; OnAnimatorListener sets it back to none on end or
        // cancel.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        val animator = ObjectAnimator.ofInt(this, "progress", 0, maxProgress)
        this.animator = animator
        animator.interpolator = interpolator
        animator.duration = duration
        animator.addListener(animatorListener)
        animator.start()
        // Seeks after starting so the ring begins partway: with duration 5000 and percent 0.4 the
        // animation starts at 2000 ms, which with the linear interpolator is 40% filled.
        animator.currentPlayTime = (duration * percent).toLong()
    }

    fun setMainColor(mainColor: Int) = apply {
        if (this.mainColor != mainColor) {
            this.mainColor = mainColor
            progressColors?.set(0, mainColor)
            // The start cap and index 0 of both gradient arrays take the new main colour;
            // drawProgress refreshes progressColors[1].
            circlePaint!!.color = mainColor
            fullColors?.set(0, mainColor)
            invalidate()
        }
    }

    fun setStrokeWidth(strokeWidth: Float) = apply {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth
            strokePaint.strokeWidth = strokeWidth
            // arcBounds depends on strokeWidth and is only recomputed in onMeasure, so a new
            // layout is needed.
            requestLayout()
        }
    }

    private fun initialize() {
        this.percent = -1.0f
        // Starts at -1 so the ring draws as empty until the first draw sets 0.
        mainColor = ContextCompat.getColor(context, R.color.itoken_progress_main_color)
        backgroundColor = ContextCompat.getColor(context, R.color.itoken_progress_background_color)
        initPaints()
    }

    private fun initPaints() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@ItokenProgressBar.strokeWidth
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        circlePaint = Paint().apply {
            color = mainColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        fillPaint = Paint().apply {
            color = mainColor
        }

        val mainColor = mainColor
        val backColor = backgroundColor

        progressColors = intArrayOf(mainColor, mainColor, backColor, backColor)
        fullColors = intArrayOf(mainColor, mainColor)
        backgroundColors = intArrayOf(backColor, backColor)

        // The middle stops stay 0 here; drawProgress fills both with the current percent.
        gradientStops = FloatArray(4).apply {
            this[0] = 0.0f
            this[3] = 1.0f
        }
        gradientPositions = floatArrayOf(0.0f, 1.0f)

        duration = defaultDuration
        interpolator = LinearInterpolator()
    }

    private inner class OnAnimatorListener : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) = Unit

        /**
         * Runs only on a natural end: it restores the layer type and calls the finish listener, if
         * one is set.
         */
        override fun onAnimationEnd(animation: android.animation.Animator) {
            clearAnimation()
            setLayerType(LAYER_TYPE_NONE, null)
            if (animationFinishListener != null) {
                animationFinishListener!!.onFinishCallback()
            }
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
            setLayerType(LAYER_TYPE_NONE, null)
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
    }

    companion object {
        /**
         * Default animation length in milliseconds, copied into duration by initPaints.
         */
        private var defaultDuration = 5000L
    }
}
