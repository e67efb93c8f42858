/*
 * Wraps an inflated currency input as a range-checked amount field. minValue and maxValue bound
 * the accepted amount, and validate recomputes the valid flag and switches the input between an
 * error text and defaultMessage. listener receives the amount with its validity. Validation runs
 * when either bound changes, when value is set, and on each text change through cursorListener.
 */
package br.com.daldadex.iti.limits.presentation.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

class LimitsSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Helper text shown whenever validate clears the error; the two error strings below are shown
     * when the amount is below minValue or above maxValue.
     */
    var defaultMessage: String = emptyString()
    var valueLowerThanMinimumError: String = emptyString()
    var valueGreaterThanMaximumError: String = emptyString()
    private var currentValue = 0.0

    /**
     * Resolved lazily on first access, which has to come after the layout is inflated in init, or
     * findViewById finds nothing.
     */
    private val currencyEditText: IdsInputCurrency by lazy { findViewById(R.id.etMoneySlider) }
    
    private val internalEditText: EditText by lazy { findViewById(R.id.editText) }

    /**
     * Receives the amount and its validity after each value assignment and each text change; does
     * nothing until replaced.
     */
    var listener: (value: Double, valid: Boolean) -> Unit = { _, _ -> }
    /**
     * Written only by validate and the value setter; isValid exposes it read-only.
     */
    private var valid = true

    val isValid: Boolean
        get() {
            return valid
        }

    /**
     * Representa o valor mínimo possível neste slider
     */
    var minValue: Double = 100.0
        set(value) {
            field = value
            // Re-checks the current amount against the new bound, so narrowing the range can turn
            // a valid amount invalid and show its error.
            validate()
        }
    /**
     * Representa o valor máximo possível neste slider
     */
    var maxValue: Double = 1000.0
        set(value) {
            field = value
            validate()
        }

    /**
     *  Representa o valor em reais selecionado neste slider
     */
    var value: Double
        get() = currencyEditText.animationDuration as Double
        set(value) {
            currencyEditText.setValue(value)
            validate()
            // currentValue is never reassigned here, so this only fires when 0.0 is set; valid keeps
            // the range check, so 0.0 below minValue stays invalid.
            if (value == currentValue) {
                valid = value in minValue..maxValue

                currencyEditText.setError(null)
                currencyEditText.setHelperText(defaultMessage)
            }
            listener(value, valid)
        }

    private fun validate() {
        val minimum = minValue
        val maximum = maxValue
        val current = value

        // Bounds are inclusive: with minValue 100 and maxValue 1000, both 100 and 1000 are valid,
        // while 99.99 is not.
        valid = current in minimum..maximum
        val isBoundary = current == maximum || current == minimum

        if (current > maximum) {
            currencyEditText.setError(valueGreaterThanMaximumError)
        }

        if (current < minimum) {
            currencyEditText.setError(valueLowerThanMinimumError)
        }

        // Zero clears the error without becoming valid: with minValue 100, an amount of 0 first
        // gets the lower-bound error above, then this branch removes it and shows defaultMessage
        // while valid stays false.
        if (valid || isBoundary || current == 0.0) {
            currencyEditText.setError(null)
            currencyEditText.setHelperText(defaultMessage)
        }
    }

    /**
     * Declared above init so it is initialized before init registers it; property initializers and
     * init blocks run in source order.
     */
    private val cursorListener = CursorListener {
        validate()
        listener(value, isValid)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_slider, this, true)
        // Sets the starting amount before the listener is attached, so this first value does not
        // go through cursorListener.
        currencyEditText.setValue(0.0)

        currencyEditText.addTextChangedListener(cursorListener)
    }

    companion object
}
