/*
 * Draws expanding, fading outlines around a target view, with a snapshot of that target painted on
 * top. attachTo captures the target's bounds in this view's coordinates, a bitmap copy of it and a
 * stroke width derived from its size. createPulse turns those settings into a Pulse, and the
 * presenter advances each Pulse through update and paints it through draw from dispatchDraw. Each
 * Pulse fixes its path and centre when built; afterwards only its scale, alpha and stroke width
 * change, following the fraction of its life span that has passed.
 */
package com.daldadex.sdk.android.voxel.component.widget.itokenPulse

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Paint.Cap
import android.graphics.Paint.Join
import android.graphics.Paint.Style
import android.graphics.Path
import android.graphics.Path.Direction
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.daldadex.sdk.android.voxel.component.itauItoken.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PulseView : View {
    private var presenter: PulsePresenter? = null
    private var alphaOutInterpolator: Interpolator = AccelerateInterpolator()
    private var alphaInInterpolator: Interpolator = AccelerateInterpolator()
    private var scaleInterpolator: Interpolator = LinearInterpolator()
    private var durationMs: Long = 1500
    private var pulseLifeSpanMs: Long = 900
    private var respawnRateMs: Long = 300
    private var scaleRatio = 3.0f
    private var maxRespawn: Long = 0
    private var pulsingColors: IntArray? = null
    private var circlePath = true
    /**
     * Below 1, including this -1 default, createPulse uses the width-based incrementalMargin as
     * the stroke width instead.
     */
    private var strokeWidth = -1.0f
    private var pulseNewMargin: Float = 0f
    private var initialMargin: Float = 0f
    private var incrementalMargin = 2

    //View states
    private var target: View? = null
    /**
     * Set by attachTo; the presenter attaches only while this is false.
     */
    private var targetAttached: Boolean = false

    //Saves target bounds in local coordinates to compute pulse
    private var targetBounds = Rect()

    //Saves target snapshot
    private var targetBitmap: Bitmap? = null


    fun setItokenPulsePresenter(presenter: PulsePresenter?) {
        this.presenter = presenter
    }

    fun setDurationMs(durationMs: Long) {
        this.durationMs = durationMs
    }

    fun getDurationMs(): Long {
        return durationMs
    }

    fun setPulseLifeSpanMs(pulseLifeSpanMs: Long) {
        this.pulseLifeSpanMs = pulseLifeSpanMs
    }

    fun setRespawnRateMs(respawnRateMs: Long) {
        this.respawnRateMs = respawnRateMs
    }

    fun getRespawnRateMs(): Long {
        return respawnRateMs
    }

    fun setPulseMaxRespawn(maxRespawn: Long) {
        this.maxRespawn = maxRespawn
    }

    fun getPulseMaxRespawn(): Long {
        return maxRespawn
    }

    fun setPulseNewMargin(pulseNewMargin: Float) {
        this.pulseNewMargin = pulseNewMargin
    }

    fun getPulseNewMargin(): Float {
        return pulseNewMargin
    }

    fun getPulsingColors(): IntArray? { return pulsingColors }

    fun isTargetAttached(): Boolean { return targetAttached }

    /**
     * Skips init, so colours stay null (pulses are white), stroke width stays -1, respawn is 300
     * ms and max respawn 0.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
        setWillNotDraw(false)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        init(context, attributeSet)
        setWillNotDraw(false)
    }



    //Get system Status bar height
    @get:SuppressLint("InternalInsetResource")
    private val statusBarHeight: Int
        get() {
            // Looks up the platform dimension by name and returns 0 when the resource is missing.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }
    

    /**
     * Used by both XML constructors; sets defaults from the companion values and from dimension
     * and colour resources.
     */
    private fun init(context: Context, set: AttributeSet) {

        circlePath = defaultCircle
        // 300 / 250 = 1.2, which setScale maps to a scaleRatio of about 1.045.
        setScale(baseScale / 250)
        respawnRateMs = defaultRespawnRate.toLong()
        maxRespawn = defaultMaxRespawn.toLong()
        pulseNewMargin = resources.getDimension(R.dimen.itau_new_pulse_margin)
        strokeWidth = resources.getDimension(R.dimen.itau_pulse_stroke_width)
        initialMargin = resources.getDimension(R.dimen.itau_pulse_initial_margin)
        val intValue = R.array.default_colors
        val obtainTypedArray = context.resources.obtainTypedArray(intValue)
        val length = obtainTypedArray.length()
        pulsingColors = IntArray(length)
        for (i in 0 until length) {
            // An entry that is not defined yields 0, a fully transparent colour.
            pulsingColors!![i] = obtainTypedArray.getColor(i, 0)
        }
        // The colours are copied out before the TypedArray is released.
        obtainTypedArray.recycle()
    }

    //Interpolators
    fun setAlphaOutInterpolator(alphaOutInterpolator: Interpolator): PulseView {
        this.alphaOutInterpolator = alphaOutInterpolator
        return this
    }

    fun setAlphaInInterpolator(alphaInInterpolator: Interpolator): PulseView {
        this.alphaInInterpolator = alphaInInterpolator
        return this
    }

    fun setScaleInterpolator(scaleInterpolator: Interpolator): PulseView {
        this.scaleInterpolator = scaleInterpolator
        return this
    }


    fun setScale(scale: Float): PulseView {
        // Damps the requested scale: 1.2 gives 1 + 0.2 / (1.4 × π) ≈ 1.045, and a scale of 1
        // always gives 1.
        this.scaleRatio = 1 + (scale - 1) / (curveFactor * Math.PI).toFloat()
        return this
    }

    fun setPulsingColors(pulsingColors: IntArray): PulseView {
        this.pulsingColors = pulsingColors
        return this
    }

    //On Draw
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Pulses are drawn first and the snapshot after, so the snapshot is painted over any part
        // of a pulse that overlaps the target.
        if (presenter != null) presenter!!.draw(canvas)

        if (targetBitmap != null)
            canvas.drawBitmap(targetBitmap!!, targetBounds.left.toFloat(), targetBounds.top.toFloat(), null)

    }

    //Public methods. attachTo
    fun attachTo(pulseViewTarget: View): PulseView {
        // Must run after layout, since bounds and snapshot come from the target's current position
        // and size and are kept until attachTo runs again; the margin is 0.8 of the target width
        // with a floor of 5, e.g. a 100 px wide target gives 80 and a 4 px one gives 5.
        this.target = pulseViewTarget

        //Compute target bounds
        this.targetBounds = computeTargetBounds()

        //Capture bitmap for later use
        this.targetBitmap = captureBitmap(pulseViewTarget)

        //Calculate margin based on target bounds
        this.incrementalMargin = max(minPulseWidth.toDouble(),
                abs(targetBounds.right - targetBounds.left) * widthRatio).toInt()

        //Mark target as attached
        this.targetAttached = true

        return this
    }


    fun createPulse(offset: Int, color: Int): Pulse {
        // A stroke width below 1 falls back to the width-based margin.
        val stroke = if (strokeWidth < 1) incrementalMargin.toFloat() else strokeWidth

        // The offset passed here becomes the Pulse's incrementalMargin, which widens its ring
        // radius.
        return Pulse(
            targetBounds,
            circlePath,
            offset,
            initialMargin
        )
            .setColor(color)
            .setStrokeWidth(stroke)
            .setAlphaOutInterpolator(alphaOutInterpolator)
            .setAlphaInInterpolator(alphaInInterpolator)
            .setScaleInterpolator(scaleInterpolator)
            .setLifeSpanMs(pulseLifeSpanMs)
            .setMaxScale(scaleRatio)

    }

    /**
     * Converts the target's window rect into this view's coordinates so the pulses line up with
     * it.
     */
    protected fun computeTargetBounds(): Rect {
        val targetBounds = Rect()
        targetBounds.set(getBoundsInWindow(target))

        toLocalCoordinates(targetBounds)
        return targetBounds
    }

    /**
     * Subtracts this view's window origin; the status bar offset that both rects carry cancels
     * out.
     */
    protected fun toLocalCoordinates(rectInWindowCoord: Rect) {
        val currentBoundsInWindow = getBoundsInWindow(this)
        rectInWindowCoord.left -= currentBoundsInWindow.left
        rectInWindowCoord.top -= currentBoundsInWindow.top
        rectInWindowCoord.right -= currentBoundsInWindow.left
        rectInWindowCoord.bottom -= currentBoundsInWindow.top
    }

    //Absolute rect in window
    protected fun getBoundsInWindow(view: View?): Rect {
        val rect = IntArray(2)
        val statusBarHeight = statusBarHeight
        // Throws if the view is null, so target must be set before computeTargetBounds runs.
        view!!.getLocationInWindow(rect)
        rect[1] -= statusBarHeight //Exclude status bar height

        val result = Rect()
        result.left = rect[0]
        result.top = rect[1]
        result.right = rect[0] + view.width
        result.bottom = rect[1] + view.height

        return result
    }

    //Return view snapshot
    protected fun captureBitmap(pulseViewTarget: View): Bitmap? {
        // The drawing cache is enabled only for the length of this capture.
        pulseViewTarget.isDrawingCacheEnabled = true
        pulseViewTarget.buildDrawingCache()

        var snapshot: Bitmap? = pulseViewTarget.drawingCache

        //Drawing cache can be null
        if (snapshot != null) {
            // Copies the cached bitmap because disabling the cache below discards it.
            snapshot = Bitmap.createBitmap(snapshot)
        }

        pulseViewTarget.isDrawingCacheEnabled = false
        return snapshot
    }

    /**
     * Shared defaults: baseScale feeds setScale, widthRatio and minPulseWidth size the margin,
     * curveFactor damps the scale, fadeThreshold splits fade-in from fade-out, and the rest seed
     * init.
     */
    companion object {
        private var baseScale = 300.0f
        private var widthRatio = 0.8
        private var curveFactor = 1.4f
        private var fadeThreshold = 0.5f
        private var defaultCircle = true
        private var defaultRespawnRate = 500
        private var defaultMaxRespawn = 2
        private var minPulseWidth = 5
    }

    /**
     * Starts with a 1000 ms life span and max scale 10, which createPulse's setters replace;
     * startTime is taken at construction, so a pulse's age counts from its creation.
     */
    class Pulse(private val startBoundaries: Rect, circlePathOverride: Boolean, incrementalMargin: Int,
                private val initialMargin: Float) {
        private var maxScale = 10f
        private var lifeSpanMs: Long = 1000
        private var paint: Paint? = null
        private var baseStrokeWidth: Float = 0.toFloat()
        private var currentScale: Float = 0f
        private var peakAlpha: Float = 0f
        private var alphaInInterpolator: Interpolator? = null
        private var alphaOutInterpolator: Interpolator? = null
        private var scaleInterpolator: Interpolator? = null
        private var center: IntArray? = null
        private var radius: Float = 0f
        private var startTime: Long = 0
        private var circlePath = true
        private var path: Path? = null
        private var incrementalMargin = 0

        init {
            currentScale = 1f
            peakAlpha = 255f
            lifeSpanMs = 1000
            this.circlePath = circlePathOverride
            this.incrementalMargin = incrementalMargin
            this.paint = createPaint()
            // Centre of the start bounds; e.g. left 20, right 120, top 40, bottom 100 gives (70,
            // 70).
            center = intArrayOf(
                startBoundaries
                    .left + (startBoundaries.right - startBoundaries.left) / 2,
                abs(startBoundaries
                    .top + (startBoundaries.bottom - startBoundaries.top) / 2)
            )
            // Must follow the centre assignment, because createPath reads center.
            path = createPath()
            startTime = System.currentTimeMillis()
        }

        /**
         * A pulse is removed on the first presenter update at or past its life span.
         */
        fun isAlive(): Boolean {
            return System.currentTimeMillis() - startTime < lifeSpanMs
        }

        private fun createPaint(): Paint {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.style = Style.STROKE
            paint.strokeJoin = Join.ROUND
            paint.strokeCap = Cap.ROUND
            // Rounds the corners of the rectangle path with a radius of 10.
            paint.pathEffect = CornerPathEffect(cornerRadius.toFloat())
            return paint
        }

        private fun createPath(): Path {
            val path = Path()

            if (circlePath) {
                // Half the smaller side, plus half the offset, plus the initial margin; e.g.
                // bounds 100 × 60, offset 12 and margin 8 give 30 + 6 + 8 = 44.
                radius = ((
                        min(startBoundaries.right - startBoundaries.left,
                            abs(startBoundaries.bottom - startBoundaries.top)) / 2.0f) +
                        incrementalMargin / 2.0f + initialMargin)

                path.addCircle(center!![0]
                    .toFloat(), center!![1].toFloat(), radius, Direction.CW)
            } else {
                // Rectangle traced clockwise back to its start; radius stays 0 on this branch.
                path.moveTo(startBoundaries.left.toFloat(), startBoundaries.top.toFloat())
                path.lineTo(startBoundaries.right.toFloat(), startBoundaries.top.toFloat())
                path.lineTo(startBoundaries.right.toFloat(), startBoundaries.bottom.toFloat())
                path.lineTo(startBoundaries.left.toFloat(), startBoundaries.bottom.toFloat())
                path.lineTo(startBoundaries.left.toFloat(), startBoundaries.top.toFloat())
            }

            return path
        }


        fun draw(canvas: Canvas) {
            // Scaling about the centre inside save/restore keeps the transform from reaching other
            // pulses.
            canvas.save()
            canvas.scale(currentScale, currentScale, center!![0].toFloat(), center!![1].toFloat())
            canvas.drawPath(path!!, paint!!)
            canvas.restore()
        }

        fun update() {
            // Fraction of life elapsed: 0 at creation and 1 when lifeSpanMs has passed.
            val f = (System.currentTimeMillis() - startTime).toFloat() / lifeSpanMs

            // Fades in up to half the life and fades out after it; e.g. with a 900 ms life at 675
            // ms, f = 0.75, the default accelerate curve maps 0.5 to 0.25, and alpha is 255 −
            // 63.75 ≈ 191.
            if (f > fadeThreshold) {
                if (alphaOutInterpolator != null) {
                    val interpolation = alphaOutInterpolator!!.getInterpolation((f - fadeThreshold) * 2)
                    paint!!.alpha = (peakAlpha - (peakAlpha * interpolation)).toInt()
                }
            } else if (alphaInInterpolator != null) {
                // E.g. at f = 0.25 the accelerate curve maps 0.5 to 0.25, giving an alpha of 63.
                val interpolation2 = alphaInInterpolator!!.getInterpolation(2f * f)
                paint!!.alpha = (interpolation2 * peakAlpha).toInt()
            }

            if (scaleInterpolator != null) {
                // Linear by default: with maxScale 1.045 and f = 0.5 the scale is about 1.023.
                currentScale =
                        1 + (maxScale - 1) * scaleInterpolator!!.getInterpolation(f)
                // Widens the stroke by twice the radius growth; e.g. a radius of 44 at scale 1.023
                // adds about 2 to the base, and with radius 0 (rectangle) the stroke stays at the
                // base.
                paint!!.strokeWidth = baseStrokeWidth + 2 * (currentScale * radius - radius)
            }
        }

        fun setAlphaInInterpolator(alphaInInterpolator: Interpolator): Pulse {
            this.alphaInInterpolator = alphaInInterpolator
            return this
        }

        fun setAlphaOutInterpolator(alphaOutInterpolator: Interpolator): Pulse {
            this.alphaOutInterpolator = alphaOutInterpolator
            return this
        }

        fun setScaleInterpolator(scaleInterpolator: Interpolator): Pulse {
            this.scaleInterpolator = scaleInterpolator
            return this
        }

        fun setLifeSpanMs(lifeSpanMs: Long): Pulse {
            this.lifeSpanMs = lifeSpanMs
            return this
        }

        fun setMaxScale(maxScale: Float): Pulse {
            this.maxScale = maxScale
            return this
        }

        fun setColor(color: Int): Pulse {
            paint!!.color = color
            // Peak alpha comes from the colour's own alpha, capped at 255, so translucent colours
            // stay translucent at the peak.
            this.peakAlpha = min(Color.alpha(color), maxAlpha).toFloat()
            return this
        }

        fun setStrokeWidth(strokeWidth: Float): Pulse {
            this.baseStrokeWidth = strokeWidth
            // Kept as the base so update can add the growth to it.
            paint!!.strokeWidth = strokeWidth
            return this
        }

        companion object {

            private var maxAlpha = 255
            private var cornerRadius = 10
        }
    }


}
