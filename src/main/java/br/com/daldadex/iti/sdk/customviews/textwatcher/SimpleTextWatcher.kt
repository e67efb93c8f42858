/*
 * Empty TextWatcher base, so a subclass overrides only the callbacks it needs instead of
 * implementing all three.
 */
package br.com.daldadex.iti.sdk.customviews.textwatcher

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {}
}
