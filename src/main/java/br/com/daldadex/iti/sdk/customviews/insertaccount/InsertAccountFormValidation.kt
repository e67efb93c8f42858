/*
 * Keeps a button's state in sync with a form field through FormValidationHelper. Each text change
 * re-checks the button with false, and losing focus re-checks it with true. Gaining focus clears
 * the error state of the surrounding TextInputLayout.
 */
package br.com.daldadex.iti.sdk.customviews.insertaccount

import android.view.View
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.insertaccount.chain.FormValidationHelper
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setErrorState
import com.google.android.material.textfield.TextInputLayout

class InsertAccountFormValidation(
    private val formValidationHelper: FormValidationHelper,
    private val button: Button
) : SimpleTextWatcher(), View.OnFocusChangeListener {

    /**
     * If the view's grandparent is not a TextInputLayout, the safe cast gives null and nothing is
     * cleared.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus.not()) formValidationHelper.updateButtonState(button, true)
        else (view?.parent?.parent as? TextInputLayout)?.setErrorState(false)
    }

    override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
        formValidationHelper.updateButtonState(button, false)
    }
}
