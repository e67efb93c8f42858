/*
 * Draws one pagination dot as a rounded bar and switches it between an idle look and a selected
 * look. The constructor loads styled attributes through initFromAttributes, which must run before
 * the lateinit paint, colour and opacity fields are used. setSelected either snaps to the new
 * state through updateState or runs width, colour and alpha animators in parallel with one shared
 * duration and interpolator. Width changes go both into dotWidth, which onDraw reads, and into the
 * layout params, so the parent lays the dot out at its new size.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.annotation.ColorInt

import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.interfaces.IDot

/**
 * Without attrs, defStyleRes falls back to the IdsDot_Default style.
 */
class IdsDot @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = R.style.IdsDot_Default
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Setting the height redraws the dot at once. The width and paint fields change without
     * invalidating here.
     */
    var dotHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    internal var dotWidth: Float = 0f
    internal var dotWidthSelected: Float = 0f
    internal var dotWidthIdle: Float = 0f
    internal lateinit var dotPaint: Paint
    internal var animationDuration: Long = 0

    internal lateinit var dotColor: DotColorData
    internal lateinit var dotOpacity: DotOpacityData
    internal var hasOpacity: Boolean = true
    internal var dotClickListener: IDot? = null

    /**
     * Half the height, so the ends are fully rounded and a square dot becomes a circle.
     */
    private val dotRadius: Float
        get() = dotHeight / 2

    /**
     * Loaded on the first animation. The cast throws if the resource is not a path interpolator.
     */
    private val dotInterpolator: PathInterpolator by lazy {
        AnimationUtils.loadInterpolator(context, R.anim.iti_migration_anim_interpolator) as PathInterpolator
    }

    init {
        initFromAttributes(attrs, defStyleAttr, defStyleRes)
        // Clicks go to dotClickListener if one is set and are ignored otherwise.
        setOnClickListener {
            dotClickListener?.onDotClick(this)
        }

        // Single dots are hidden from accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // resolveSize keeps these sizes under an unspecified spec, caps them under at-most, and
        // uses the parent's size under exactly.
        val desiredWidth = dotWidth.toInt()
        val desiredHeight = dotHeight.toInt()

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The shape is right-aligned: with a width of 30 and a dotWidth of 20, it spans x from 10
        // to 30 and y from the top down to dotHeight.
        val left = width.toFloat() - dotWidth
        val top = 0f
        val right = width.toFloat()
        val bottom = dotHeight

        canvas.drawRoundRect(left, top, right, bottom, dotRadius, dotRadius, dotPaint)
    }

    private fun animateToSelected() {
        startAnimators(
            widthFrom = dotWidthIdle,
            widthTo = dotWidthSelected,
            colorFrom = dotColor.idleColor,
            colorTo = dotColor.selectedColor,
            alphaFrom = dotOpacity.idleOpacity,
            alphaTo = dotOpacity.selectedOpacity
        )
    }

    private fun animateToIdle() {
        startAnimators(
            widthFrom = dotWidthSelected,
            widthTo = dotWidthIdle,
            colorFrom = dotColor.selectedColor,
            colorTo = dotColor.idleColor,
            alphaFrom = dotOpacity.selectedOpacity,
            alphaTo = dotOpacity.idleOpacity
        )
    }

    private fun startAnimators(
        widthFrom: Float,
        widthTo: Float,
        colorFrom: Int,
        colorTo: Int,
        alphaFrom: Float,
        alphaTo: Float
    ) {
        // All animators start together. The alpha one is left out when hasOpacity is false. Start
        // values are the stored idle or selected values, not the dot's current ones.
        val animWidth = createWidthAnimator(widthFrom, widthTo)
        val animColor = createColorAnimator(colorFrom, colorTo)
        val animAlpha = createAlphaAnimator(alphaFrom, alphaTo)

        animWidth.start()
        animColor.start()
        animAlpha?.start()
    }

    private fun createAlphaAnimator(alphaFrom: Float, alphaTo: Float): ValueAnimator? {
        return if (hasOpacity) {
            ValueAnimator.ofFloat(alphaFrom, alphaTo).apply {
                duration = animationDuration
                interpolator = dotInterpolator
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    dotPaint.alpha = value.opacityToAlpha()
                }
            }
        } else {
            null
        }
    }

    private fun createColorAnimator(colorFrom: Int, colorTo: Int): ValueAnimator {
        // ArgbEvaluator blends each channel separately, so the colour fades instead of jumping
        // through the raw integer range.
        return ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = animationDuration
            interpolator = dotInterpolator
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                dotPaint.color = value
            }
        }
    }

    private fun createWidthAnimator(widthFrom: Float, widthTo: Float): ValueAnimator {
        return ValueAnimator.ofFloat(widthFrom, widthTo).apply {
            duration = animationDuration
            interpolator = dotInterpolator
            addUpdateListener { animation ->
                dotWidth = animation.animatedValue as Float

                // Reassigning layoutParams asks for a new layout on every frame, so the parent
                // resizes the dot as it grows or shrinks.
                layoutParams = layoutParams.apply {
                    width = (animation.animatedValue as Float).toInt()
                }
            }
        }
    }

    /**
     * Applies the end state instantly, based on View.isSelected, so it must run after that flag
     * has been updated.
     */
    private fun updateState() {
        if (isSelected) {
            updatePaint(dotColor.selectedColor, dotOpacity.selectedOpacity)
            applyWidth(dotWidthSelected)
        } else {
            updatePaint(dotColor.idleColor, dotOpacity.idleOpacity)
            applyWidth(dotWidthIdle)
        }
    }

    private fun updatePaint(@ColorInt color: Int, opacity: Float) {
        if (hasOpacity) {
            dotPaint.apply {
                this.color = color
                this.alpha = if (hasOpacity) opacity.opacityToAlpha() else 0f.opacityToAlpha()
            }
        } else {
            dotPaint.color = color
        }
    }

    private fun applyWidth(newWidth: Float) {
        dotWidth = newWidth
        // Needs layout params to be set already, as they are once the view sits in a parent.
        layoutParams = layoutParams.apply {
            width = newWidth.toInt()
        }
    }

    internal fun setSelected(selected: Boolean, shouldAnimate: Boolean) {
        // Updates the View selection flag first, because updateState reads isSelected.
        setSelected(selected)
        when {
            selected && shouldAnimate -> animateToSelected()
            selected.not() && shouldAnimate -> animateToIdle()
            else -> updateState()
        }
    }

    internal fun setIdsStyle(idsStyle: Int) {
        // Reads attributes from the given style resource instead of from XML. It then reapplies
        // the current selection, because applyTypedArray resets the paint to idle values.
        val typedArray = context.obtainStyledAttributes(idsStyle, R.styleable.IdsDot)
        applyTypedArray(typedArray)
        updateState()
        typedArray.recycle()
    }
}
