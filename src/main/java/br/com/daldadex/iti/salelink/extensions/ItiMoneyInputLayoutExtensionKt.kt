/*
 * Configures an ItiMoneyInputLayout from a screen property: limits, title and starting value. The
 * minimum-value label starts hidden, and an analytics action is reported when the value field
 * gains focus. showErrorMessage sets the disclaimer text, then reveals and announces that label
 * for three seconds.
 */
package br.com.daldadex.iti.salelink.extensions

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout

fun ItiMoneyInputLayout.bindMoneyInputLayout(property: MoneyInputLayoutValueScreenProperty) {
    val tvMinValueAllowed = findViewById<TextView>(R.id.tvMinValueAllowed)
    with(this) {
        setupLimits(property.minValue, property.maxValue)
        setTitle(property.titleText)
        setValue(property.defaultValue)

        tvMinValueAllowed.hide()
        findViewById<AppCompatEditText>(R.id.etValueCode)
            .setOnFocusChangeListener { _, hasFocus -> onFocusChange(property, hasFocus) }

        setDisclaimerColorTextInvalid(R.color.itimalia_error_dark)
    }
}

private fun onFocusChange(
    property: MoneyInputLayoutValueScreenProperty,
    hasFocus: Boolean
) {
    // Losing focus reports nothing; only gaining it calls trackAction.
    if (hasFocus) property.fragmentActivity.trackAction(property.analytics.valueNextAction)
}

fun ItiMoneyInputLayout.showErrorMessage(errorMessage: String) {
    setDisclaimerText(errorMessage, false)

    findViewById<TextView>(R.id.tvMinValueAllowed).also {
        it.show()
        it.announceForAccessibility(it.contentDescription)
        // The 3000 ms animation changes no view property, so it acts as a timer whose end action
        // hides the label again.
        it.animate()
            .setDuration(3_000)
            .withEndAction { hideMinValueView(it) }
            .start()
    }
}

private fun hideMinValueView(view: TextView) {
    view.hide()
}
