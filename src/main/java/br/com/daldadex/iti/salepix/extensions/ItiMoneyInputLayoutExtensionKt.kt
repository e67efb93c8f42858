/*
 * Configures an ItiMoneyInputLayout from a screen property and shows timed error feedback.
 * applyProperty sets the limits, title and starting value and wires a focus listener that reports
 * an analytics action. showErrorMessage writes the disclaimer and briefly reveals the
 * minimum-value label.
 */
package br.com.daldadex.iti.salepix.extensions

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout

internal fun ItiMoneyInputLayout.applyProperty(property: MoneyInputLayoutValueScreenProperty) {
    with(property) {
        setupLimits(
            minValue,
            maxValue
        )
        setTitle(titleText)
        when {
            // A non-empty title reveals the label, while an empty one leaves the label as it was
            // and never hides it.
            titleText.length > 0 -> findViewById<TextView>(R.id.tvValueLabel).show()
            else -> Unit
        }
        setValue(defaultValue)
        // setOnFocusChangeListener replaces any earlier listener, so reapplying a property swaps
        // the analytics that get reported.
        findViewById<AppCompatEditText>(R.id.etValueCode).setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(
                view = view,
                hasFocus = hasFocus,
                property = property
            )
        }
    }
}

private fun onFocusChanged(
    property: MoneyInputLayoutValueScreenProperty,
    view: View,
    hasFocus: Boolean
) {
    with(property) {
        // Only gaining focus is tracked; losing it does nothing.
        when (hasFocus) {
            true -> {
                fragmentActivity.trackAction(analytics.altValueAction)
            }
            false -> Unit
        }
    }
}

fun ItiMoneyInputLayout.showErrorMessage(errorMessage: String) {
    setDisclaimerText(errorMessage, false)

    findViewById<TextView>(R.id.tvMinValueAllowed).let { textView ->
        textView.show()
        // Announces the label's content description, not errorMessage.
        textView.announceForAccessibility(textView.contentDescription)
        // The animator changes no property, so its only job is to run the hide action once the
        // 3000 ms duration ends.
        textView.animate().setDuration(3000).withEndAction {
            hideMinValueView(textView)
        }.start()
    }
}

private fun hideMinValueView(textView: TextView) {
    textView.hide()
}
