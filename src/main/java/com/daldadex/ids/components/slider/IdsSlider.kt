/*
 * Combines a seek bar and an editable numeric input into one slider view, with formatted minimum
 * and maximum labels and an optional label. Styled attributes are read once at construction in a
 * fixed order: range and value, then label, then the seek bar listener, then input listeners. The
 * input holds the value. The seek bar's progress is that value minus the minimum, and each side
 * updates the other through its listener. The updatingProgress flag keeps the thumb sync from
 * writing back, and typed text is checked against the bounds and reported to an optional
 * validation listener.
 */
package com.daldadex.ids.components.slider

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.enum_.ErrorType
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import com.daldadex.ids.components.helper.ConcatStringHelper
import com.daldadex.ids.components.input.R
import com.daldadex.ids.components.listener.OnValidationListener
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.slider.internal.IdsSliderInput
import java.util.Locale

/**
 * defStyleAttr and defStyleRes are used only when reading the styled attributes; the parent
 * constructor receives just the context and attribute set.
 */
class IdsSlider
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsSliderStyle,
    defStyleRes: Int = R.style.Ids_Slider,
) : ConstraintLayout(context, attrs), ISlider {

    // Stored by setRange, which also copies it into step; nothing else here reads it.
    private var range: Int = 1
    // Progress increment the thumb snaps to; it must be non-zero because the seek bar listener
    // divides by it.
    private var step: Int = 1
    private var minValue: Double = 0.0
    private var maxValue: Double = 0.0
    // Views are looked up lazily, so they resolve only on first use, after init has inflated the
    // layout into this view.
    private val textMinValue: IdsText by lazy { findViewById(R.id.slider_min_value) }
    private val textMaxValue: IdsText by lazy { findViewById(R.id.slider_max_value) }
    private val textLabel: IdsText by lazy { findViewById(R.id.slider_label) }
    private val sliderProgress: SeekBar by lazy { findViewById(R.id.slider_progress) }
    private val sliderInput: IdsSliderInput by lazy { findViewById(R.id.slider_input) }
    private var label: String = ""
    private var labelContentDescription: String? = null
    private var minValueContentDescription: String = ""
    private var maxValueContentDescription: String = ""
    // Receives the result of every text change: an error type, or null when the value lies within
    // bounds.
    private var validationListener: OnValidationListener<Number>? = null

    init {
        View.inflate(context, R.layout.layout_slider, this)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsSlider,
            defStyleAttr,
            defStyleRes,
        )

        applyAttributes(typedArray)
    }

    override fun getValue(): Number {
        return sliderInput.value
    }

    override fun setValue(value: Number) {
        sliderInput.value = value
    }

    fun getMinValue(): Double {
        return minValue
    }

    // Also resets the current value to the new minimum. Call this before setMaxValue, which
    // measures the seek bar length from minValue.
    fun setMinValue(value: Double) {
        minValue = value
        sliderInput.value = value
        textMinValue.text = formatValue(value)
    }

    fun getMaxValue(): Double {
        return maxValue
    }

    fun setMaxValue(value: Double) {
        maxValue = value
        // The seek bar spans max minus min, truncated: min 1000 and max 5000.5 give a progress max
        // of 4000.
        sliderProgress.max = (value - minValue).toInt()
        textMaxValue.text = formatValue(value)
    }

    fun setRange(value: Int) {
        // A range also sets the step; a later setStep call, as in applyRange, overrides it.
        range = value
        step = range
    }

    fun setStep(value: Int) {
        step = value
    }

    fun getStep(): Int {
        return step
    }

    fun setLocale(value: Locale) {
        sliderInput.setLocale(value)
    }

    fun getLabel(): String {
        return label
    }

    fun setLabel(value: String) {
        label = value
        textLabel.text = value
        if (value.isEmpty()) textLabel.gone() else textLabel.visible()
    }

    fun setLabelContentDescription(value: String?) {
        labelContentDescription = value
        textLabel.contentDescription = value
    }

    fun setMinValueContentDescription(value: String) {
        minValueContentDescription = value
    }

    fun getMinValueContentDescription(): String {
        return minValueContentDescription
    }

    fun setMaxValueContentDescription(value: String) {
        maxValueContentDescription = value
    }

    fun getMaxValueContentDescription(): String {
        return maxValueContentDescription
    }

    fun setError(value: String?) {
        sliderInput.setError(value)

        // The error is spoken only while the input has focus, so errors set while the user is
        // elsewhere stay silent.
        if (sliderInput.hasFocus()) {
            announceForAccessibility(value)
        }
    }

    fun setOnValidationListener(value: OnValidationListener<Number>?) {
        validationListener = value
    }

    fun getOnValidationListener(): OnValidationListener<Number>? {
        return validationListener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        sliderInput.setOnEditorActionListener(listener)
    }

    private fun applyAttributes(typedArray: TypedArray) {
        applyRange(typedArray)
        applyLabel(typedArray)
        bindSeekBar(typedArray)
        setupInput(typedArray)

        // Recycled last; each helper above must finish reading before the array is released.
        typedArray.recycle()
    }

    private fun applyRange(typedArray: TypedArray) {
        val rangeValue = typedArray.getInt(R.styleable.IdsSlider_ids_sl_range, 1)
        val stepValue = typedArray.getInt(R.styleable.IdsSlider_ids_sl_step, 1)
        val minValueValue = typedArray.getFloat(R.styleable.IdsSlider_ids_sl_minValue, 0f).toDouble()
        val maxValueValue = typedArray.getFloat(R.styleable.IdsSlider_ids_sl_maxValue, 0f).toDouble()

        setRange(rangeValue)
        setStep(stepValue)
        // Minimum before maximum, so the seek bar max is computed from the new minimum.
        setMinValue(minValueValue)
        setMaxValue(maxValueValue)

        // android:text gives the starting value; missing or non-numeric text falls back to the
        // minimum.
        setValue(typedArray.getString(R.styleable.IdsSlider_android_text)?.toDoubleOrNull() ?: getMinValue())

        // Positions the thumb before bindSeekBar attaches the seek bar listener, so this first
        // sync cannot feed back into the value.
        syncProgress()
    }

    private fun applyLabel(typedArray: TypedArray) {
        setLabel(typedArray.getString(R.styleable.IdsSlider_ids_sl_label).orEmpty())
        setLabelContentDescription(typedArray.getString(R.styleable.IdsSlider_ids_sl_label_contentDescription))
    }

    private fun bindSeekBar(typedArray: TypedArray) {
        val padding = typedArray.getDimensionPixelSize(R.styleable.IdsSlider_ids_sl_thumb_paddingTop, 0)
        // Negative top padding lifts the bar by the thumb padding attribute, and bottom padding is
        // cleared.
        sliderProgress.setPaddingRelative(
            sliderProgress.paddingStart,
            -padding,
            sliderProgress.paddingEnd,
            0,
        )
        sliderProgress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Skipped while syncProgress moves the thumb, so only drags and snaps update
                    // the value.
                    if (updatingProgress) {
                        setValue(minValue + progress)
                        // Snap the thumb to the next multiple of the step.
                        val progressDiff = progress % getStep()
                        if (progressDiff != 0) {
                            // Setting progress here calls onProgressChanged again with the snapped
                            // progress, which rewrites the value with a zero remainder.
                            sliderProgress.progress = progress + getStep() - progressDiff
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    sliderInput.clearFocus()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            },
        )
    }

    private fun setupInput(typedArray: TypedArray) {
        sliderInput.setError(typedArray.getString(R.styleable.IdsSlider_ids_sl_error))
        setMinValueContentDescription(typedArray.getString(R.styleable.IdsSlider_ids_sl_minValue_contentDescription).orEmpty())
        setMaxValueContentDescription(typedArray.getString(R.styleable.IdsSlider_ids_sl_maxValue_contentDescription).orEmpty())

        sliderInput.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Moves the thumb to match typed text without writing back into the input.
                    syncProgress()
                }

                override fun afterTextChanged(s: Editable) {
                    // The below-min, above-max and in-range cases are exclusive; the in-range case
                    // reports a null error type.
                    if (getValue().toDouble() < getMinValue()) {
                        getOnValidationListener()?.onValidationError(getValue(), ErrorType.LOWER_THAN_MIN_VALUE)
                    } else if (getValue().toDouble() > getMaxValue()) {
                        getOnValidationListener()?.onValidationError(getValue(), ErrorType.GREATER_THAN_MAX_VALUE)
                    } else {
                        getOnValidationListener()?.onValidationError(getValue(), null)
                    }

                    // Only exceeding the maximum sets an error on the input itself; a value below
                    // the minimum is reported to the listener alone.
                    if (getValue().toDouble() > getMaxValue()) {
                        sliderInput.setError(context.getString(R.string.maximum_value_exceeded))
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            },
        )

        sliderInput.setIconClickListener { _: View ->
            sliderInput.requestFocus()
        }

        // Runs after applyRange and applyLabel, so the hint reads the label and bounds set from
        // attributes; the public setters do not call it again.
        updateHintContentDescription()
    }

    private fun updateHintContentDescription() {
        // Combines the label with each bound's content description followed by that bound's
        // formatted value.
        sliderInput.setHintContentDescription(
            ConcatStringHelper().append(getLabel())
                .append("${getMinValueContentDescription()} ${formatValue(getMinValue())}")
                .append("${getMaxValueContentDescription()} ${formatValue(getMaxValue())}")
                .build(),
        )
    }

    // While false, seek bar callbacks do not write back into the input value.
    private var updatingProgress = true
    private fun syncProgress() {
        updatingProgress = false
        // Progress is the offset from the minimum, truncated: value 1250.7 with min 1000 gives
        // progress 250.
        sliderProgress.progress = (getValue().toDouble() - getMinValue()).toInt()
        updatingProgress = true
    }

    private fun formatValue(value: Double): SpannableString =
        (sliderInput.mask as? CurrencyMask)?.toSpannableString(value) ?: SpannableString("")
}
