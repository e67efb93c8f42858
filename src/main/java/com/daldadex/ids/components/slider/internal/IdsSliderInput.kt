/*
 * A currency amount field for the slider: it inflates the text-field layout, applies the
 * IdsTextField styled attributes and installs a CurrencyMask for the current locale. The value
 * property reads the raw text back and writes numbers through the mask, and setLocale rebuilds the
 * mask so later reads and writes follow the new locale.
 */
package com.daldadex.ids.components.slider.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.daldadex.ids.components.base.AnimatedTextField
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.input.R
import com.daldadex.ids.components.masks.CurrencyMask
import java.util.Locale

/** The currency input of the slider: its value is the typed amount, formatted in the locale's currency. */
class IdsSliderInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AnimatedTextField(context, attrs, defStyleAttr), ISliderInput {

    /**
     * Read only by configureMask; assign it through setLocale so that the mask is rebuilt.
     */
    private var locale: Locale = Locale("pt", "BR")

    init {
        inflate(context, R.layout.layout_input_text_field, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IdsTextField, defStyleAttr, 0)
        applyStyledAttributes(attributes)
        attributes.recycle()
        configureMask()
    }

    val mask: CurrencyMask?
        get() = idsMask as? CurrencyMask

    var value: Number
        get() = getRawText()
        set(value) {
            // Does nothing while no CurrencyMask is installed; otherwise the mask formats the
            // number as a Double.
            mask?.let { setText(it.toSpannableString(value.toDouble())) }
        }

    fun setLocale(value: Locale) {
        locale = value
        configureMask()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) = editText.setOnEditorActionListener(listener)

    fun setIconClickListener(listener: (View) -> Unit) = hintView.setOnClickListener(listener)

    fun setHintContentDescription(value: String) {
        hintView.contentDescription = value
    }

    override fun updateInputState(inputState: BaseTextField.InputState) {}

    private fun configureMask() {
        val currencyMask = CurrencyMask(context, locale)
        editText.setRawInputType(currencyMask.inputType)
        // Keeps the cursor past the symbol plus one more character, so a two-character symbol
        // gives a minimum position of 3.
        editText.minCursorPosition = currencyMask.currencySymbol.length + 1
        idsMask = currencyMask
    }
}
