package com.daldadex.iti.features.onboarding.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import com.daldadex.iti.core.extensions.containsInvalidCharacters
import com.daldadex.iti.core.extensions.setEnabledState

private const val MINIMUM_NAME_PART_LENGTH = 2

private fun String.nameParts() = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

/** A name is filled once it holds a first name and a surname. */
fun String.isNameFilled(): Boolean = nameParts().size >= 2

/** A filled name whose first name and surname have at least two letters each. */
fun String.isNameComplete(): Boolean =
    isNameFilled() && nameParts().let { it.first().length >= MINIMUM_NAME_PART_LENGTH && it.last().length >= MINIMUM_NAME_PART_LENGTH }

/** Whether [text] may be sent: a filled name without invalid characters; clears the field's error. */
fun EditTextOnboard.validateText(text: String): Boolean {
    clearError()
    return text.isNameFilled() && !text.containsInvalidCharacters()
}

/** Enables [button] when the field's text is valid ([validateText]). */
fun EditTextOnboard.bindButton(button: View?) {
    button?.setEnabledState(validateText(getText()))
}

/** A watcher that enables [button] while the field's text is valid ([validateText]). */
fun EditTextOnboard.createTextWatcher(button: View?): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        button?.setEnabledState(validateText(editable?.toString().orEmpty()))
    }
}
