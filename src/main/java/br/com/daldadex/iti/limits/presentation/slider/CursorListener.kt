/*
 * Only afterTextChanged forwards, so the callback runs once the edit is already in the field's
 * text; the other two hooks do nothing.
 */
package br.com.daldadex.iti.limits.presentation.slider

import android.text.Editable
import android.text.TextWatcher

/** Runs [onChanged] after every edit of the slider's field. */
class CursorListener(private val onChanged: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = onChanged()
}
