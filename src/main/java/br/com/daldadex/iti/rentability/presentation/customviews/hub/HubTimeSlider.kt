/*
 * Shows three time labels and marks exactly one of them as selected through each label's
 * isSelected flag. The init block inflates the layout and selects the first label. Callers then
 * move the highlight with selectPosition, passing the value of a slider with three stops.
 */
package br.com.daldadex.iti.rentability.presentation.customviews.hub

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.rentability.R

class HubTimeSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers before the init block, so an eager findViewById would run
     * before inflate and fail; lazy delays each lookup until first use.
     */
    private val txtTime1: TextView by lazy { findViewById(R.id.rentability_txt_time_1) }
    private val txtTime2: TextView by lazy { findViewById(R.id.rentability_txt_time_2) }
    private val txtTime3: TextView by lazy { findViewById(R.id.rentability_txt_time_3) }

    init {
        inflate(context, R.layout.hub_rentability_time_slider, this)
        selectFirst()
    }

    fun selectPosition(position: Float) {
        // Only the exact values 0, 50 and 100 match; any other value, such as 25 or 49.9, leaves
        // the current selection unchanged.
        when (position) {
            0.0f -> selectFirst()
            50.0f -> selectSecond()
            100.0f -> selectThird()
        }
    }

    private fun selectFirst() {
        txtTime1.isSelected = true
        txtTime2.isSelected = false
        txtTime3.isSelected = false
    }

    private fun selectSecond() {
        txtTime1.isSelected = false
        txtTime2.isSelected = true
        txtTime3.isSelected = false
    }

    private fun selectThird() {
        txtTime1.isSelected = false
        txtTime2.isSelected = false
        txtTime3.isSelected = true
    }
}
