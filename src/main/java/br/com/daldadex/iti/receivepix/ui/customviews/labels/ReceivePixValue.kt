/*
 * setupEdtValue must run before the field works. It wires focus tracking, updates the button on
 * each edit, wires the click and sets the start value. The button state and the click both read
 * the text through currentValue.
 */
package br.com.daldadex.iti.receivepix.ui.customviews.labels

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider

/**
 * The value field of the value screens and the button that goes on with it: the button is enabled
 * only for a value above zero, and hands on the value as typed ("12.5").
 */
class ReceivePixValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val edtValue by lazy { findViewById<EditText>(R.id.edtValue) }
    private val btnNextPage by lazy { findViewById<Button>(R.id.btnNextPage) }
    /**
     * Null until setNextPageButtonClickAction runs, so a click before that does nothing.
     */
    private var nextPageClickAction: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_receive_pix_value, this)
    }

    fun setNextPageButtonClickAction(action: ((String) -> Unit)?) {
        nextPageClickAction = action
    }

    fun setupEdtValue(property: MoneyInputLayoutValueScreenProperty) {
        edtValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) property.fragmentActivity.analyticsProvider().track(property.analytics.secondaryAction)
        }
        // Typing "12,50" reads as 12.5 and enables the button; empty text reads as 0.0 and
        // disables it.
        edtValue.doAfterTextChanged { btnNextPage.isEnabled = currentValue() > 0.0 }
        btnNextPage.setOnClickListener { nextPageClickAction?.invoke(currentValue().toString()) }
        setValue(property.defaultValue)
    }

    fun setValue(value: Double) {
        // A value of zero or less leaves the field empty instead of showing "0.0". The button is
        // set directly here, so it is right even before setupEdtValue attaches the text listener.
        edtValue.setText(if (value > 0.0) value.toString() else "")
        btnNextPage.isEnabled = value > 0.0
    }

    /**
     * Reads a comma as a dot and treats unparsable text as 0.0. The click sends this Double's
     * text, so "12,50" goes on as "12.5".
     */
    private fun currentValue(): Double = edtValue.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0
}
