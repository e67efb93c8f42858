package com.daldadex.ids.components.dotIndicator.internal

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.ids.components.ids_pagination.R
import kotlin.math.roundToInt

@Suppress("TooManyFunctions")
/**
 * Dots design component.
 *
 * You can set the [length] of dots you want to show. The diameters, the [spacing] between the
 * dots, the [borderThickness], the [borderColor] of the outline and the [filledColor] of the dot
 * come from the style attributes.
 *
 * Select the dot to be selected by [setSelectedIndex], this will animate showing the current dot
 * as selected, over the [animationDuration] and fading out the previously selected dot.
 *
 */
class IdsDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes private val styleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Ids_Dots_Default
) : View(context, attrs, styleAttr, defStyleRes) {

    /** Regular diameter. */
    private var regularDiameter = 0f

    /** Medium diameter. */
    private var mediumDiameter = 0f

    /** Small diameter. */
    private var smallDiameter = 0f

    /** Space between dots. */
    private var spacing = 0f

    /** Current selected index. */
    private var selectedIndex = 0

    /** Previous selected index that it will animate from. */
    private var previousIndex = 0

    /** Number of dots. */
    var length = 0
        set(value) {
            field = value
            dots = List(length) { Dot() }
            requestLayout()
        }

    /** Thickness of the dot borders. */
    private var borderThickness = 0f

    /** Paint to fill the selected index dot. */
    private val selectedPaint = Paint()

    /** Paint to draw the previous index dot. */
    private val previousPaint = Paint()

    /** Paint to stroke the dot borders. */
    private val borderPaint = Paint()

    /** Description of the content. */
    private var contentDescription: String = ""

    /** Collection of all dots. */
    private var dots = listOf<Dot>()

    /**
     * Alpha used while animating. From 0 to 1.
     */
    private var progress = 1f

    /** The color of the dots border. */
    private var borderColor = Color.BLACK
        set(value) {
            field = value
            borderPaint.color = value
        }

    /** The color of the fill dot. */
    private var filledColor = Color.BLACK
        set(value) {
            field = value
            selectedPaint.color = value
            previousPaint.color = value
        }

    /** Duration used when the current dot is animating. */
    var animationDuration = 175L
        set(value) {
            field = value
            createAnimator()
        }

    /** Interpolator used when the current dot is animating. */
    var animationInterpolator: Interpolator = easeIn
        set(value) {
            field = value
            createAnimator()
        }

    /** Perform the alpha animation over the Current/Previous dot. */
    private var animator: ValueAnimator? = null

    /** False while the animation is running, true otherwise. */
    val isAnimating: Boolean get() = animator?.isRunning != true

    /** Step distance of the next dot and current dot. */
    private val dotStep get() = regularDiameter + 2 * borderThickness + spacing

    init {
        contentDescription = context.getString(R.string.dots_content_description)

        selectedPaint.isAntiAlias = true

        previousPaint.isAntiAlias = true
        previousPaint.style = Paint.Style.STROKE

        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE

        context.obtainStyledAttributes(attrs, R.styleable.IdsDots, styleAttr, defStyleRes)
            .apply { applyAttributes(this) }
    }

    /** Set the style to a specific resource. */
    fun setIdsStyle(@StyleRes resourceId: Int) {
        context.obtainStyledAttributes(resourceId, R.styleable.IdsDots)
            .apply { applyAttributes(this) }
    }

    /**
     * Set the selected index.
     *
     * The previous index will be set this current index. The current index will animate in.
     *
     * @param value The current selected index.
     */
    fun setSelectedIndex(value: Int) {
        previousIndex = selectedIndex
        selectedIndex = value
        animator?.start()
        invalidate()
    }

    /** Configures the styles attributes. */
    private fun applyAttributes(typedArray: TypedArray) = typedArray.run {
        filledColor = getColor(R.styleable.IdsDots_ids_d_filledColor, Color.BLACK)

        borderColor = getColor(R.styleable.IdsDots_ids_d_borderColor, Color.BLACK)

        borderThickness = getDimension(R.styleable.IdsDots_ids_d_borderThickness, 0f)
        borderPaint.strokeWidth = borderThickness

        regularDiameter = getDimension(R.styleable.IdsDots_ids_d_regularDiameter, 0f)
        mediumDiameter = getDimension(R.styleable.IdsDots_ids_d_mediumDiameter, 0f)
        smallDiameter = getDimension(R.styleable.IdsDots_ids_d_smallDiameter, 0f)
        spacing = getDimension(R.styleable.IdsDots_ids_d_spacing, 0f)

        createAnimator()

        recycle()
    }

    /** Create the animator that will animate the Current/Previous selected indexes. */
    @Suppress("MagicNumber")
    private fun createAnimator() {
        animator = ValueAnimator.ofInt(0, 255).apply {
            duration = animationDuration
            interpolator = animationInterpolator

            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                selectedPaint.alpha = value
                previousPaint.alpha = 255 - value
                progress = value / 255f

                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Half a step, so each dot is centered in its slot
        val offset = dotStep / 2f

        val startingX = paddingStart.toFloat()
        val centerY = height / 2f

        repeat(length) { index ->
            dots[index].draw(
                canvas,
                startingX + offset + index * dotStep,
                centerY,
                getDotRadius(),
                borderPaint,
                progress,
                getPaintFor(index)
            )
        }
    }

    private fun getPaintFor(index: Int) = when (index) {
        selectedIndex -> selectedPaint
        previousIndex -> previousPaint
        else -> null
    }

    /** Gets the dot radius. */
    private fun getDotRadius() = (regularDiameter / 2).roundToInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            paddingStart + (dotStep * length).roundToInt() + paddingEnd,
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun getAccessibilityClassName(): CharSequence = View::class.java.name

    override fun getContentDescription(): CharSequence =
        contentDescription.format(selectedIndex + 1, length)

    override fun setContentDescription(value: CharSequence?) {
        contentDescription = value.toString()
    }

    companion object

    /**
     * Class that represents a single dot.
     *
     * While the animation progresses, its radius is interpolated from the last reached radius
     * towards the given one.
     */
    class Dot {

        /** Current radius of the dot. */
        private var _radius = 0

        /**
         * Draw the dot on the canvas following the configuration.
         *
         * @param canvas Where will the dot be drawn.
         * @param centerX The center of the dot horizontally.
         * @param centerY The center of the dot vertically.
         * @param dotRadius The radius of the dot, reached when the animation completes.
         * @param dotBorderPaint The paint to draw the dots borders.
         * @param animationProgress The progress of the animation.
         * @param dotFillPaint The paint to draw the dots. Could be null if this dot is not selected.
         */
        fun draw(
            canvas: Canvas,
            centerX: Float,
            centerY: Float,
            dotRadius: Int,
            dotBorderPaint: Paint,
            animationProgress: Float,
            dotFillPaint: Paint?
        ) {
            val radius = _radius + (dotRadius - _radius) * animationProgress
            canvas.drawCircle(centerX, centerY, radius, dotBorderPaint)
            dotFillPaint?.let { canvas.drawCircle(centerX, centerY, radius, it) }
            if (animationProgress >= 1) _radius = dotRadius
        }
    }
}
