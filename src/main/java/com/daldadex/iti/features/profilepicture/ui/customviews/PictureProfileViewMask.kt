package com.daldadex.iti.features.profilepicture.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.daldadex.iti.features.profilepicture.R

class PictureProfileViewMask : AppCompatImageView {

    companion object

    private lateinit var transparentPaint: Paint
    private lateinit var semiBlackPaint: Paint
    var viewCache = mutableMapOf<Int, View>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initPaints()
    }

    private val path = Path()

    private fun initPaints() {
        // init paint
        transparentPaint = Paint()
        transparentPaint.apply {
            color = Color.TRANSPARENT
            strokeWidth = 10F
        }
        semiBlackPaint = Paint()
        semiBlackPaint.apply {
            color = Color.TRANSPARENT
            strokeWidth = 10F
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first, so the mask lands on top of it.
        super.onDraw(canvas)

        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // The path is reused on every draw. Without the reset, circles from earlier frames would
        // add up.
        path.reset()
        // Radius is width / 2.1, so the circle sits just inside the view. For a 210px-wide view
        // the radius is 100, leaving 5px on each side.
        path.addCircle(width / 2, height / 2, width / 2.1F, Path.Direction.CW)
        // The inverse fill makes the path cover everything outside the circle, so the clip below
        // keeps only the area around it.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD


        // draw this first, this will be the color under
        // the circle that is transparent
        canvas.drawCircle(this.width / 2.toFloat(), height / 2, width / 2.1F, transparentPaint)


        // draw the screen-sized path using the paint
        canvas.apply {
            drawPath(path, semiBlackPaint)

            // limit the drawing area (canvas) to the path shape
            clipPath(path)

            // only content inside the path will be drawn, so this
            // on the path shape, ie: remove circle, leaving everything else
            drawColor(ContextCompat.getColor(context, R.color.profile_picture_mask_preview))
        }
    }
}
