/*
 * A centred text view that paints a circular ring whose look follows the selected flag: a 2dp
 * stroke in the success colour when selected, and 1dp in soft grey otherwise. setSelectedNumber
 * updates the flag and forces a redraw, and onDraw paints the ring over the text on every pass.
 * Accessibility services treat the view as a button.
 */
package br.com.daldadex.iti.mygoals.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.mygoals.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDimensionPx
import kotlin.math.min

internal class MyGoalsNumberSelector(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setSelectedNumber(value: Boolean) {
        isSelected = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Using the shorter side keeps the circle inside a view that is not square. For a 48 by 40
        // px view this gives 40, a centre coordinate of 20 and a radius of 20 minus 1dp in px.
        val maxSide = min(width, height).toFloat()

        val xPoint = maxSide / 2f

        val yPoint = maxSide / 2f

        drawSelectionRing(canvas, xPoint, yPoint)
    }

    private fun drawSelectionRing(
        canvas: Canvas,
        xPoint: Float,
        yPoint: Float
    ) {
        val rectWidth = if (isSelected) R.dimen.goals_2dp else R.dimen.goals_1dp

        Paint().apply {
            strokeWidth = getDimensionPx(rectWidth)

            style = Paint.Style.STROKE

            color = (if (isSelected) {
                getColorCompat(R.color.mygoals_it_sucess)
            } else getColorCompat(R.color.grey_soft))

        }.also {
            val marginLine = getDimensionPx(R.dimen.goals_1dp)
            // centred on (xPoint, xPoint); the second value is the radius
            canvas.drawCircle(
                xPoint,
                xPoint,
                yPoint - marginLine,
                it
            )
        }
    }

    /**
     * Reporting the Button class name makes accessibility services announce this view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
