/*
 * Links an EditText to an ItiButton so that each text change enables or disables the button,
 * depending on whether the new text is valid money text. When enableButton is false, no listener
 * is added and the button is left untouched.
 */
package br.com.daldadex.iti.salelink.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnableState

import com.elrerix.itibutton.ItiButton

fun EditText.bindTextToButton(button: ItiButton, enableButton: Boolean) {
    if (enableButton) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                button.setEnableState(s.isValidMoneyText())
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }
}
