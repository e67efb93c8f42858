package br.com.daldadex.iti.managecards.ui.customviews.textwatcher

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that does nothing, to override only what is needed. */
open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {}
}
