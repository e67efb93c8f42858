/*
 * Turns hardware or keyboard key presses into edits of one code field at position index in the
 * CodeInputView, announcing each deletion through accessibility. Delete on an empty field clears
 * the previous field and moves focus back to it.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.annoucementAccessibilityText

/**
 * Keyboard listener to update the OTP fields.
 */
class CodeFieldKeyListener(
    private val index: Int,
    private val codeField: EditText,
    private val codeView: CodeInputView
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // A null event or any action other than key-up is handled here; key-up events fall through
        // and are not consumed.
        if (event == null || event.action != KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Backspace in an empty field that isn't the first clears both it and the previous
                // field, then selects the previous one.
                if ((index > 0) && codeField.text.isEmpty()) {
                    codeView.let { view ->
                        annoucementAccessibilityText(
                            view.context,
                            view.context.getString(
                                R.string.text_del_accessibility,
                                view.codeFields[index - 1].text
                            )
                        )
                        view.codeFields[index - 1].setText("")
                        codeField.setText("")
                        view.selectField(index - 1)
                    }
                } else {
                    codeView.let { view ->
                        annoucementAccessibilityText(
                            codeView.context,
                            view.context.getString(
                                R.string.text_del_accessibility,
                                view.codeFields[index].text
                            )
                        )
                        codeField.setText("")
                    }
                }
                // Consuming delete keeps the EditText from applying its own delete to the already
                // cleared text.
                return true
            } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // Keycodes for 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7;
                // setText replaces any existing digit.
                codeField.setText((keyCode - KeyEvent.KEYCODE_0).toString())
                return true
            }
        }

        // Other keys and key-up events get default handling.
        return false
    }
}
