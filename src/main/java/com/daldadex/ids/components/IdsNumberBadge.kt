/*
 * Draws a pill-shaped badge holding a number, capped at a limit and shown with a "+" when it goes
 * past it. The background color is resolved from the view's current drawable state. Styled
 * attributes are read once at construction and again through setIdsStyle. Each change to the
 * number or limit re-measures the text, which updates both the badge width and the text bounds
 * used later to center the label. When animation is enabled, making the view visible runs a
 * circular reveal, which waits until the view is attached to a window.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.StyleRes
import com.daldadex.ids.components.animation.AnimationConstants
import com.daldadex.ids.components.extension.applyTextAppearance
import com.daldadex.ids.components.ids_number_badge.R
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

@Deprecated("IdsNumberBadge from components:ids-tag-number is deprecated, use the IdsTagNumber from com.daldadex.ids:ids-components instead")
public class IdsNumberBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsNumberBadgeStyle,
    defStyleRes: Int = R.style.Ids_NumberBadge_Default_Neutral,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Sets the badge height, the corner radius of its ends and its minimum width.
     */
    private var diameter = 0f
    private var innerPadding = 0f
    /**
     * Derived in updateBadgeWidth and used as both the drawn width and the measured width.
     */
    private var badgeWidth = 0f
    private val backgroundPaint = Paint().apply { isAntiAlias = true }
    private var color: ColorStateList = ColorStateList.valueOf(0)
    private var number = 0
    private var maxNumberLimit = 99

    private val textPaint = TextPaint()
    /**
     * Filled by updateBadgeWidth and reused by drawLabel, so it holds the bounds of the most
     * recently measured text.
     */
    private val textBounds = Rect()
    private var animationEnabled = false
    /**
     * Set when a reveal is requested before the view is attached, and consumed in
     * onAttachedToWindow.
     */
    private var pendingReveal = false

    private var textColor = Color.BLACK

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsNumberBadge,
            defStyleAttr,
            defStyleRes,
        ).run {
            // Badge attributes run first because updateBadgeWidth, called from the number setters,
            // reads innerPadding and diameter. The text appearance is applied before those setters
            // so the text is measured with the final paint.
            applyBadgeAttributes(this)
            applyNumberAttributes(this)
            invalidate()
        }
    }

    public fun setAnimationEnabled(value: Boolean) {
        animationEnabled = value
    }

    public fun setTextColor(value: Int) {
        textColor = value
        textPaint.color = value
        invalidate()
    }

    public fun setNumber(value: Int) {
        number = value
        updateBadgeWidth()
        invalidate()
    }

    public fun setDiameter(value: Float) {
        diameter = value
        invalidate()
    }

    public fun setColor(value: ColorStateList) {
        color = value
        invalidate()
    }

    public fun setMaxNumberLimit(value: Int) {
        maxNumberLimit = value
        updateBadgeWidth()
        invalidate()
    }

    private fun applyBadgeAttributes(a: TypedArray) {
        setDiameter(a.getDimension(R.styleable.IdsNumberBadge_ids_nb_diameter, 0f))
        innerPadding = a.getDimension(R.styleable.IdsNumberBadge_ids_nb_innerPadding, 0f)
        setColor(
            a.getColorStateList(R.styleable.IdsNumberBadge_ids_nb_color)
                ?: ColorStateList.valueOf(0)
        )
        animationEnabled = a.getBoolean(R.styleable.IdsNumberBadge_ids_nb_animationEnabled, false)
    }

    private fun applyNumberAttributes(a: TypedArray) {
        applyTextAppearance(a)
        setMaxNumberLimit(a.getInt(R.styleable.IdsNumberBadge_ids_nb_numberMaxLimit, 99))
        setNumber(a.getInt(R.styleable.IdsNumberBadge_ids_nb_number, 0))

        // In the layout editor, a badge with no number attribute previews 1 instead of 0.
        if (isInEditMode && !a.hasValue(R.styleable.IdsNumberBadge_ids_nb_number)) {
            resetNumber()
        }
    }

    private fun updateBadgeWidth() {
        val text = getDisplayText()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // For example, text bounds right 30 with innerPadding 8 gives 46, which beats a diameter
        // of 20. Bounds right 7 gives 23, so a diameter of 24 wins and the badge stays a circle.
        badgeWidth = maxOf(textBounds.right + innerPadding + innerPadding, diameter)
    }

    private fun applyTextAppearance(a: TypedArray) {
        textPaint.applyTextAppearance(context, a, R.styleable.IdsNumberBadge_android_textAppearance)
        setTextColor(a.getColor(R.styleable.IdsNumberBadge_android_textColor, 0))
    }

    // Sample number shown in the layout editor preview
    private fun resetNumber() {
        setNumber(1)
    }

    public fun getDisplayText(): String {
        // Negative numbers are shown by their magnitude.
        val abs = abs(number)
        // The displayed limit never goes above 99
        val limit = if (maxNumberLimit >= 99) 99 else maxNumberLimit
        // With limit 9, the number 10 gives "9+" and 5 gives "5". With limit 150, the limit is
        // clamped to 99, so 120 gives "99+".
        return if (abs <= limit) {
            abs.toString()
        } else {
            String.format("%d+", limit)
        }
    }

    public fun setIdsStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, R.styleable.IdsNumberBadge).run {
            applyBadgeAttributes(this)
            applyTextAppearance(this)
            recycle()
        }
    }

    private fun revealAnimation() {
        if (!isAttachedToWindow) {
            pendingReveal = true
            return
        }

        // The center is (diameter/2, diameter/2). With diameter 20 the radius is hypot(10, 10),
        // about 14.1, which reaches the corners of the diameter-sized square.
        val cx = diameter.toInt() / 2
        val cy = cx
        val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val fadeOut = ViewAnimationUtils.createCircularReveal(
            this,
            cx,
            cy,
            0f,
            radius,
        ).apply {
            duration = 275L
            interpolator = AnimationConstants.defaultInterpolator()
        }

        // Calls super to skip the overridden setVisibility, which would start the reveal again.
        super.setVisibility(VISIBLE)
        fadeOut.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (pendingReveal) {
            pendingReveal = false
            revealAnimation()
        }
    }

    override fun setVisibility(visibility: Int) {
        if (animationEnabled) {
            when (visibility) {
                // Only VISIBLE is animated; other visibility values are applied at once.
                VISIBLE -> revealAnimation()
                else -> super.setVisibility(visibility)
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawLabel(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        // Falls back to 0 when the state list has no match. The state setters below call
        // invalidate so this lookup runs again.
        backgroundPaint.color = color.getColorForState(drawableState, 0)
        canvas.drawRoundRect(
            0f,
            0f,
            badgeWidth,
            diameter,
            diameter / 2f,
            diameter / 2f,
            backgroundPaint,
        )
    }

    private fun drawLabel(canvas: Canvas) {
        val labelText = getDisplayText()
        canvas.drawText(
            labelText,
            badgeWidth / 2f - textBounds.exactCenterX(),
            (diameter / 2f) - textBounds.exactCenterY(),
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size from super. Height is the larger of minimumHeight and diameter, and
        // width is at least that and at least badgeWidth.
        val minDimension = max(minimumHeight, abs(diameter).toInt())
        setMeasuredDimension(maxOf(minDimension, badgeWidth.toInt()), minDimension)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        invalidate()
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        invalidate()
    }

    public companion object
}
