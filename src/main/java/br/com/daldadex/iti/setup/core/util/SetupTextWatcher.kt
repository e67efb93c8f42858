package br.com.daldadex.iti.setup.core.util

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing unless the implementer overrides them. */
interface SetupTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
