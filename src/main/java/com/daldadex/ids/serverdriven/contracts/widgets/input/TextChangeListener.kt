package com.daldadex.ids.serverdriven.contracts.widgets.input

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that reports the whole text after each change. */
class TextChangeListener(private val onTextChanged: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString())
    }
}
