package br.com.daldadex.iti.portability.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callers take only the changes they need. */
interface SalaryPortabilityTextWatcherListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) = Unit
}
