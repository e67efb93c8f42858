/*
 * Provides a card where the user picks an amount on a slider between a minimum and a maximum in
 * fixed steps. Beside the slider it shows the formatted amount, a list filled by PixLimitsAdapter
 * and a loading state. The init block inflates the layout, reads the title texts and the step from
 * styled attributes, fills the texts and hooks up the slider. Callers then set the range with
 * setMinAndMaxValue and assign value. Each drag redraws the amount text and tells the listener
 * whether the chosen amount differs from value, and sliderValue reads the current choice back.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.mypixlimits

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.getValueForProgress
import br.com.daldadex.iti.sdk.customviews.extensions.setMaxSteps
import br.com.daldadex.iti.sdk.customviews.extensions.setProgressForValue
import com.daldadex.iti.core.extensions.attachAdapter
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.formatLimit
import com.daldadex.iti.core.extensions.markAccessibilityTitle
import com.daldadex.iti.core.extensions.stringWithArgs
import com.daldadex.iti.features.pixkey.R

class PixLimitsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * These defaults set the slider range until setMinAndMaxValue replaces them; for example, 100
     * to 1000 in steps of 100.
     */
    private var minValue: Double = 100.0
    private var maxValue: Double = 1000.0
    private var step: Int = 100

     /**
      * The lazy lookups are first touched inside init, after inflate has added the layout, so they
      * find the inflated children.
      */
     private val tvTitle by lazy { findViewById<TextView>(R.id.tvMyPixLimitTitle) }
     private val tvSubtitle by lazy { findViewById<TextView>(R.id.tvMyPixLimitSubtitle) }
     private val tvValue by lazy { findViewById<TextView>(R.id.tvMyPixLimitValue) }
     private val tvMinValue by lazy { findViewById<TextView>(R.id.tvMyPixLimitMin) }
     private val tvMaxValue by lazy { findViewById<TextView>(R.id.tvMyPixLimitMax) }
     private val tvSecondTitle by lazy { findViewById<TextView>(R.id.tvMyPixLimitSecondTitle) }
     private val rvPixLimits by lazy { findViewById<RecyclerView>(R.id.rvMyPixLimits) }
     private val slider by lazy { findViewById<SeekBar>(R.id.sliderMyPixLimit) }
     private val loading by lazy { findViewById<ProgressBar>(R.id.loadingPixLimitsCard) }
     private val groupComponents by lazy { findViewById<Group>(R.id.groupPixLimitsCard) }

    private var valueChangedListener: ((Boolean) -> Unit)? = null

    /**
     * The initializer 1000.0 does not run this setter, so nothing reaches the UI until updateTexts
     * reassigns value.
     */
    var value: Double = 1000.0
        set(value) {
            field = value
            updateValueText(value)
            // The position is computed with the current minValue, maxValue and step, so the range
            // should be set before value.
            slider.setProgressForValue(value, minValue, maxValue, step.toDouble())
        }

    init {
        inflate(context, R.layout.view_pix_limits_card, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CardKeyPixLimits, 0, 0)
        try {
            val title = typedArray.getString(R.styleable.CardKeyPixLimits_keyLimitsTitle)
            val subtitle = typedArray.getString(R.styleable.CardKeyPixLimits_keyLimitsSubtitle)
            val secondTitle = typedArray.getString(R.styleable.CardKeyPixLimits_keyLimitsSecondTitle)
            // If the attribute is absent, the default of 100 is kept.
            step = typedArray.getInteger(R.styleable.CardKeyPixLimits_keyLimitsStep, step)

            updateTexts(title, subtitle, secondTitle)
            // The listener captures the step read here; later calls to setStep do not reach it.
            attachSliderListener(step)
        } finally {
            typedArray.recycle()
        }
    }

    val sliderValue: Double
        get() = slider.getValueForProgress(minValue, maxValue, step.toDouble())

    private fun updateTexts(title: String?, subtitle: String?, secondTitle: String?) {
        title?.let {
            tvTitle?.text = it
            tvTitle?.markAccessibilityTitle()
        }
        // The max steps must be configured before the value is placed on the slider, which is why
        // this runs before the reassignment below.
        setMinAndMaxValue(minValue, maxValue)
        // Self-assignment runs the setter, pushing the initial amount into the text and the slider
        // position.
        value = value

        subtitle?.let {
            tvSubtitle?.text = it
        }
        secondTitle?.let {
            tvSecondTitle?.text = it
        }
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
        // INVISIBLE keeps the hidden components' space, so the card does not change size while
        // loading.
        groupComponents.visibility = View.INVISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
        groupComponents.visibility = View.VISIBLE
    }

    private fun attachSliderListener(step: Int) {
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    updateFromProgress(step)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        // Clearing the description leaves tvValue's description as the spoken amount.
        slider.contentDescription = null
    }

    // Shows the slider's current value and reports whether it differs from the set value
    private fun updateFromProgress(progress: Int) {
        val value = slider.getValueForProgress(minValue, maxValue, progress.toDouble())
        // The listener receives true only when the computed amount is unequal to the committed
        // value; value itself is left unchanged.
        valueChangedListener?.invoke(value != this.value)
        updateValueText(value)
    }

    private fun updateValueText(value: Double) {
        tvValue.text = value.formatAmount()
        tvValue.contentDescription = stringWithArgs(
            R.string.my_pix_limits_actual,
            value.formatAmount()
        )
    }



    /**
     * This only stores the step; it takes effect on the next setMinAndMaxValue, value assignment
     * or sliderValue read.
     */
    fun setStep(step: Int) {
        this.step = step
    }

    fun setMinAndMaxValue(minValue: Double, maxValue: Double) {
        this.minValue = minValue
        this.maxValue = maxValue
        tvMaxValue?.text = maxValue.formatLimit()
        tvMinValue?.text = minValue.formatLimit()
        slider?.setMaxSteps(minValue, maxValue, step.toDouble())
        tvMinValue?.contentDescription = stringWithArgs(
            R.string.my_pix_limits_minimum,
            minValue.formatAmount()
        )
        tvMaxValue?.contentDescription = stringWithArgs(
            R.string.my_pix_limits_maximum,
            maxValue.formatAmount()
        )
    }

    fun setupRecyclerView(activity: Activity, adapter: PixLimitsAdapter) {
        rvPixLimits?.attachAdapter(activity, adapter, true, null, 1)
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        rvPixLimits?.setNestedScrollingEnabled(false)
    }

    fun setValueChangedListener(valueChangedListener: (Boolean) -> Unit) {
        this.valueChangedListener = valueChangedListener
    }

    companion object
}
