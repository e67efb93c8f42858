/*
 * Money-amount edit text that hands all formatting to a MonetaryTextWatcher and exposes its value,
 * formatters and accessibility label. Construction clears the text, loads a starting value and
 * typeface from XML attributes, then attaches the watcher and a touch listener. setValueMonetary
 * and getMonetaryValue both go through the watcher's formatted text.
 */
package com.elrerix.itimoneyinputlayout

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import br.com.iti.itimoneyinputlayout.R
import com.elrerix.core.extensions.styledAttributes
import java.math.BigDecimal

class EditTextMonetary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextMonetary {

    private val textWatcher: MonetaryTextWatcher = MonetaryTextWatcher(this)
    private var accessibilityDescription = context.getString(R.string.itimoney_input_layout_title)

    override fun getCurrencyLabel(): String {
        return accessibilityDescription
    }

    /**
     * Runs after textWatcher and accessibilityDescription exist, because Kotlin runs property
     * initialisers and init blocks in declaration order; placing this block above them would reach
     * an uninitialised watcher.
     */
    init {
        setupView(attrs)
        setAccessibilityText(this, textWatcher.formattedText, true)
    }

    fun setAccessibilityDescription(value: String) {
        accessibilityDescription = value
    }

    private fun setupView(attributeSet: AttributeSet?) {
        textWatcher.setTextSilently("")
        context.styledAttributes(
            attrs = attributeSet,
            styleableResId = R.styleable.EditTextMonetary
        ) {
            // Uses the watcher's zero value when the value attribute is absent or
            // formatValueToMonetary returns null.
            textWatcher.setFormattedText(
                getString(R.styleable.EditTextMonetary_value)?.formatValueToMonetary()
                    ?: MonetaryTextWatcher.zeroMonetary
            )
            applyTypeface(this)
        }
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER
        setupListeners()
    }

    private fun applyTypeface(styledAttributes: TypedArray) {
        val weight = styledAttributes.getInt(R.styleable.EditTextMonetary_typefaceItau, 0)
        typeface = Typefaces.getTypefaceForWeight(context, weight)
    }

    private fun setupListeners() {
        addTextChangedListener(textWatcher)
        setOnTouchListener { _, event ->
            onTouchEvent(event)
            // After the event is handled, a caret before index 3 is moved to 3, and
            // onSelectionChanged then moves it to the end. Returning true consumes the touch.
            if (selectionStart < 3) {
                setSelection(3)
            }
            true
        }
    }

    fun setValueMonetary(value: Number) {
        textWatcher.setFormattedText(setMonetaryText(this, value))
    }

    fun getMonetaryValue(): String = toMonetaryText(textWatcher.formattedText)

    fun setOnAfterTextChanged(onAfterTextChanged: ((amount: BigDecimal) -> String?)) {
        textWatcher.setAmountFormatter(onAfterTextChanged)
    }

    fun setFormattedStyleValue(formattedStyleValue: ((formattedAmount: String) -> SpannableString)) {
        textWatcher.setSpanFormatter(formattedStyleValue)
    }

    fun setUseDefaultAccessibilityUpdate(useDefaultAccessibilityUpdate: Boolean) {
        textWatcher.setFormatEnabled(useDefaultAccessibilityUpdate)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Pins the caret to the end after every selection change, including those made by
        // setSelection in this class.
        text?.let { setSelection(it.length) }
    }

    companion object
}
