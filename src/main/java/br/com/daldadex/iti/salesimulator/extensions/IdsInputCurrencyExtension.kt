/*
 * Adapts the currency input to Kotlin lambdas for text changes and checks whether its amount
 * reaches ten.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.text.Editable
import android.text.TextWatcher
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

internal fun IdsInputCurrency.addTextWatcher(
    afterChanged: ((String) -> Unit)? = null,
    beforeChanged: ((String) -> Unit)? = null,
    onChanged: ((String) -> Unit)? = null
) = this.addTextChangedListener(object : TextWatcher {
    // Null callbacks are skipped; a null s is passed on as the text "null".
    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeChanged?.invoke(s.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged?.invoke(s.toString())
    }
})

internal val IdsInputCurrency.isAmountAtLeastTen: Boolean
    get() = text2.normalizeNumber().trim().toDouble() >= 10
