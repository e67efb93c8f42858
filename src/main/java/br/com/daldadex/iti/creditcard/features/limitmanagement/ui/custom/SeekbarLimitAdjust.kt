/*
 * Seek bar that maps a Double range onto whole-number progress steps and draws an extra bitmap
 * under the track, lined up with the thumb. setMaxValue sets max to the number of steps,
 * setValueStepped writes progress, and progressToValue reads it back. Each call should use the
 * same min, max and step.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.math.MathUtils.clamp
import br.com.daldadex.iti.creditcard.R

class SeekbarLimitAdjust @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    var maximum = 0
    var minimum = 0
    var limitSpent = 0
    var maximumDefinedByUser = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawThumb(canvas)
    }

    /**
     * x is the thumb's left edge: bounds 40..80 give 60 - 20 = 40. y sits 10 px below the progress
     * track.
     */
    private fun drawThumb(canvas: Canvas) {
        ContextCompat.getDrawable(context, R.drawable.ic_thumb)?.let { thumbDrawable ->
            canvas.drawBitmap(
                thumbDrawable.toBitmap(),
                thumb.bounds.centerX() - ((thumb.bounds.right - thumb.bounds.left) / 2).toFloat(),
                progressDrawable.bounds.bottom + PX_DISTANCE_BETWEEN_PROGRESS_AND_DRAWABLE,
                null
            )
        }
    }

    /**
     * Out-of-range input is clamped, and the quotient is truncated: actual 1250, min 1000, max
     * 2000, step 100 give progress 2.
     */
    fun setValueStepped(actualValue: Double, minValue: Double, maxValue: Double, step: Double) {
        if (maxValue <= minValue)
            throw IllegalArgumentException("maxValue should be greater than minValue")
        val currentValue = clamp(actualValue, minValue, maxValue)
        val diff = currentValue - minValue
        progress = (diff / step).toInt()
    }

    /**
     * Same arithmetic as setValueStepped, but it returns the index and leaves progress unchanged.
     */
    fun toSteppedIndex(
        actualValue: Double,
        minValue: Double,
        maxValue: Double,
        step: Double
    ): Int {
        if (maxValue <= minValue)
            throw IllegalArgumentException("maxValue should be greater than minValue")
        val currentValue = clamp(actualValue, minValue, maxValue)
        val diff = currentValue - minValue
        return (diff / step).toInt()
    }

    /**
     * Reverses the step mapping: progress 2, min 1000, step 100 give 1200, clamped to max.
     */
    fun progressToValue(minValue: Double, maxValue: Double, step: Double): Double {
        if (maxValue <= minValue)
            throw IllegalArgumentException("maxValue should be greater than minValue")
        return clamp(progress * step + minValue, minValue, maxValue)
    }

    /**
     * Min 1000, max 2000, step 100 give max 10. Step 300 gives 3.33, which throws.
     */
    fun setMaxValue(minValue: Double, maxValue: Double, step: Double) {
        val range = (maxValue - minValue) / step

        if (maxValue <= minValue)
            throw IllegalArgumentException("maxValue should be greater than minValue")

        if (range - range.toInt() > 0)
            throw IllegalArgumentException("Difference between $minValue and $maxValue is not multiple of $step")

        max = range.toInt()
    }

    companion object {
        /**
         * Gap in pixels between the track bottom and the drawn bitmap.
         */
        const val PX_DISTANCE_BETWEEN_PROGRESS_AND_DRAWABLE = 10f
    }
}
