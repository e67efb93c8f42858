package com.elrerix.core.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that runs [action] with the text after each change. */
fun doAfterTextChanged(action: (Editable?) -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = action(s)
}
