/*
 * Watches a CPF/CNPJ input field: trims text beyond 18 characters, checks entries of 14 or more
 * characters with DocumentChecker, and reports the result through onDocumentChange with a
 * length-specific error on the layout. While typing, onTextChanged clears the error except at
 * length 14 or 18 and beyond; afterTextChanged then clears the error and sets it again.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import android.text.TextWatcher
import br.com.daldadex.iti.cardonfile.libraries.customview.edittext.EditTextInputLayoutFormTransfer
import br.com.daldadex.iti.managecards.R
import com.elrerix.core.masks.validation.DocumentChecker

class DocumentNumberTextWatcher(private val inputLayoutFormTransfer: EditTextInputLayoutFormTransfer,
                                private val onDocumentChange: (Boolean) -> Unit): TextWatcher {
    companion object {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length >= 14) {
            // Lengths between a complete CPF and a complete CNPJ still clear the error
            if (s.length !in 15..17) {
                return
            }
        }

        inputLayoutFormTransfer.setError(null)
    }

    override fun afterTextChanged(editable: Editable) {
        inputLayoutFormTransfer.setError(null)

        // Text is capped at 18 characters, so a pasted 20-character value keeps only its first 18.
        if (editable.length >= 18) {
            editable.delete(18, editable.length)
        }

        val isValid = if (editable.length >= 14) {
            DocumentChecker.isValid(editable.toString())
        } else {
            false
        }

        onDocumentChange(isValid)
        inputLayoutFormTransfer.setError(resolveErrorMessage(editable, isValid))
    }

    /**
     * Only exact lengths pick a message: 14 gives the CPF error and 18 the CNPJ error, while an
     * invalid 16-character entry shows none.
     */
    private fun resolveErrorMessage(editable: Editable, isValid: Boolean): CharSequence? {
        if (isValid) {
            return null
        }

        return when (editable.length) {
            14 -> inputLayoutFormTransfer.context.getString(R.string.cof_error_invalid_login_cpf)
            18 -> inputLayoutFormTransfer.context.getString(R.string.cof_error_invalid_login_cnpj)
            else -> null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
        Unit
}
