/*
 * When isActive is true, attaches a text listener to the EditText. On every change, the listener
 * passes the result of isInvalidFormattedAmount on the new text to setEnabledState on the button.
 */
package br.com.daldadex.iti.salepix.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnabledState
import com.elrerix.itibutton.ItiButton

internal fun EditText.bindButtonToText(
    button: ItiButton,
    isActive: Boolean
) {
    // When isActive is false nothing is attached, and each call with true adds one more listener.
    if (isActive) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) =
                button.setEnabledState(charSequence.isInvalidFormattedAmount())
        })
    }
}
