/*
 * Draws a horizontal line whose thickness and color come from styled attributes. These are read
 * once in the constructor and again on each setIdsStyle call, and both paths pass through
 * applyAttributes into the two public setters. onMeasure and onDraw then read the stored thickness
 * to size the view and place the line.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import com.daldadex.ids.components.divider.R

@Deprecated(message = "IdsDivider from components:ids-divider is deprecated, use the IdsDivider from com.daldadex.ids:ids-components instead")
class IdsDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val styleAttr: Int = R.attr.idsDividerStyle,
    defStyleRes: Int = R.style.Ids_Divider_Default_Neutral_Regular_Medium
) : View(context, attrs, styleAttr, defStyleRes) {

    private val paint = Paint()

    private var color = 0
    private var thickness: Float = 0f

    init {
        paint.isAntiAlias = true
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsDivider,
            styleAttr,
            defStyleRes
        ).applyAttributes()
    }

    /**
     * The paint stroke and the stored field must agree. onDraw uses the field to position the
     * line, and onMeasure uses it for the height.
     */
    fun setThickness(value: Float) {
        paint.strokeWidth = value
        invalidate()
        thickness = value
    }

    fun setColor(value: Int) {
        paint.color = value
        invalidate()
        color = value
    }

    private fun TypedArray.applyAttributes() {
        // A missing thickness defaults to 20, and any value below 1 is raised to 1, so a styled
        // 0.4 becomes 1.
        setThickness(
            Math.max(
                getDimension(
                    R.styleable.IdsDivider_android_thickness,
                    20.0f
                ), 1.0f
            )
        )
        setColor(getColor(R.styleable.IdsDivider_android_color, Color.BLACK))
        recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke centred at half the thickness spans from 0 to the full thickness, so it fills
        // the view's height exactly.
        canvas.drawLine(0f, thickness / 2, width.toFloat(), thickness / 2, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is the thickness truncated to whole pixels, so a thickness of 2.7 gives a
        // height of 2.
        setMeasuredDimension(measuredWidth, thickness.toInt())
    }

    fun setIdsStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(
            styleRes,
            R.styleable.IdsDivider
        ).applyAttributes()
    }

    companion object
}
