/*
 * Keeps a BigDecimal amount as the field's truth and rewrites the visible text from it after every
 * edit. A text watcher turns the typed digits into the amount, and showAmount writes the formatted
 * text back while a flag stops the watcher from reacting to its own write.
 */
package br.com.daldadex.iti.personupdate.features.common.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.elrerix.itimoneyinputlayout.formatNumberToMonetary
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal

/**
 * A money field: digits typed fill the cents from the right, the text shows the amount as money,
 * and typing past [maxValue] is refused.
 */
class TextInputEditTextMonetary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    private var amount: BigDecimal = BigDecimal.ZERO
    private var formatting = false

    var maxValue: Double = Double.MAX_VALUE

    var maxLength: Int = Int.MAX_VALUE
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var valueMonetary: Number
        get() = amount
        set(value) {
            // Going through the number's string avoids a double's binary digits: 1.005 stays 1.005
            // and rounds half up to 1.01.
            amount = BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            showAmount()
        }

    /** The amount as a plain decimal, e.g. "1234.56". */
    val rawValue: String get() = amount.toPlainString()

    val formattedValue: String get() = amount.formatNumberToMonetary()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (formatting) return
                val digits = s.toString().filter { it.isDigit() }.ifEmpty { "0" }
                // The digits are read as cents: digits 1234 give 12.34, typing 5 gives 12345 and
                // 123.45, and no digits give 0.00.
                val typed = BigDecimal(digits).movePointLeft(2)
                // Above maxValue the old amount stays and showAmount rewrites its text, undoing
                // the keystroke.
                if (typed.toDouble() <= maxValue) amount = typed
                showAmount()
            }
        })
    }

    private fun showAmount() {
        formatting = true
        setText(formattedValue)
        text?.let { setSelection(it.length) }
        formatting = false
    }
}
