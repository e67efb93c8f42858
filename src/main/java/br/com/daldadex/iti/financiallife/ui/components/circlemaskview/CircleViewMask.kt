/*
 * Draws a single anti-aliased circle centred in the view, with a paint whose colour is read once
 * when the view is built.
 */
package br.com.daldadex.iti.financiallife.ui.components.circlemaskview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.financiallife.R

/** A filled circle, as large as the view allows, behind the empty screen's coin animation. */
class CircleViewMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fl_pink_FFE0F0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side, so a 200 by 120 view gets a circle of radius 60
        // centred at (100, 60), touching the top and bottom edges.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
