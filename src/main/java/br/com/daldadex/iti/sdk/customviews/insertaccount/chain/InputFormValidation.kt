package br.com.daldadex.iti.sdk.customviews.insertaccount.chain

import android.text.InputFilter
import android.widget.EditText
import com.daldadex.iti.core.extensions.toggleError
import com.google.android.material.textfield.TextInputLayout

/**
 * One input of a form validated as a chain: the [previousInputChain] is validated first, then [input]
 * with [inputValidator]. A validation the user brought about ([validate] with byUser) shows
 * [errorMessage] on the input's layout while the input is invalid. [maxLengthValidator] gives the
 * input's length limit for its current text.
 */
class InputFormValidation(
    private val previousInputChain: InputFormValidation? = null,
    private val input: EditText,
    private val errorMessage: String,
    private val inputValidator: (String) -> Boolean,
    private val maxLengthValidator: ((String) -> Int)? = null
) {

    /** Whether this input and all the inputs before it are valid. */
    fun validate(byUser: Boolean): Boolean {
        val previousValid = previousInputChain?.validate(byUser) ?: true
        val text = input.text?.toString().orEmpty()
        maxLengthValidator?.let { input.filters = arrayOf(InputFilter.LengthFilter(it(text))) }
        val valid = inputValidator(text)
        if (byUser) {
            (input.parent?.parent as? TextInputLayout)?.let { layout ->
                layout.toggleError(!valid)
                if (!valid) layout.error = errorMessage
            }
        }
        return previousValid && valid
    }
}
