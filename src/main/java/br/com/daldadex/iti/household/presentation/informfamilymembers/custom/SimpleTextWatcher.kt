package br.com.daldadex.iti.household.presentation.informfamilymembers.custom

import android.text.Editable
import android.text.TextWatcher

/**
 * Class used to simplify textWatcher until only one method is really needed
 *
 * @property action -> Called when onTextChanged is called
 * @see TextWatcher
 */
internal class SimpleTextWatcher(private val action: () -> Unit) : TextWatcher {

    /**
     * Fires on every edit, setText included; text and range are dropped, so the action must read
     * the field itself.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        action()
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
