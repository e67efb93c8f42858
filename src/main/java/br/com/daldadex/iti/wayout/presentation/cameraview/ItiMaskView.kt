/*
 * Draws a dim overlay with a transparent cutout. setMask stores the mask type, builds both cutout
 * rectangles from the current width and the given edges, then enables drawing on a hardware layer.
 * onDraw fills the view with the dim color and erases the chosen shape with a CLEAR paint.
 */
package br.com.daldadex.iti.wayout.presentation.cameraview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.drawCleanMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.safeExhaustive
import br.com.daldadex.iti.wayout.R

class ItiMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With CLEAR mode, anything drawn with this paint erases pixels to transparent.
     */
    private val paint = Paint()

    /**
     * Starts as NONE, so onDraw uses neither lateinit rect before setMask sets them.
     */
    private var maskType: MaskType = MaskType.NONE

    private lateinit var rectangleMaskRect: Rect

    private lateinit var faceMaskRectF: RectF

    init {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Reads width, so call it after layout. The margins are absolute y edges: width 1000, top 200
     * and bottom 800 give a cutout from x 100 to 900 and y 200 to 800.
     */
    fun setMask(mask: MaskType, topMargin: Float, bottomMargin: Float) {
        maskType = mask

        rectangleMaskRect =
            Rect(
                (width * 0.1F).toInt(),
                topMargin.toInt(),
                (width * 0.9F).toInt(),
                bottomMargin.toInt()
            )
        faceMaskRectF =
            RectF(
                (width * 0.1F),
                topMargin,
                (width * 0.9F),
                bottomMargin
            )
        setupLayer()
    }

    private fun setupLayer() {
        setWillNotDraw(false)
        // The offscreen layer keeps CLEAR to this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Dim the whole view; the mask shape is then cleared out of it
        canvas.drawColor(ContextCompat.getColor(context, R.color.wt_black_opacity_53))
        when (maskType) {
            MaskType.RECTANGLE -> {
                drawCleanMask()
                canvas.drawRect(rectangleMaskRect, paint)
            }
            MaskType.FACE -> {
                drawCleanMask()
                // Radii of 600 px on small cutouts make the corner arcs meet, giving an oval-like
                // shape.
                canvas.drawRoundRect(
                    faceMaskRectF,
                    600F,
                    600F,
                    paint
                )
            }
            MaskType.NONE -> {
                clearMask()
            }
        }.safeExhaustive
    }
}
