package br.com.daldadex.iti.multiplecard.extension

import android.text.Editable
import android.text.TextWatcher
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.inputTextField.IdsInputTextField

/** Calls [block] with the field's text after each change. */
fun IdsInputTextField.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
    })
}

/** A mandatory field: blank shows the required-field error and gives true (failed); filled clears it and gives false. */
fun IdsInputTextField.validateField(): Boolean {
    val failed = text.isBlank()
    setError(if (failed) context.getString(R.string.multiple_mandatory_field_error) else null)
    return failed
}
